{
  "themes": [
    { "themeName": "Ocean", "version": 2, "resourcesURL": "http://localhost:8765/themes/Ocean" },
    { "themeName": "Sunset", "version": 1, "resourcesURL": "http://localhost:8765/themes/Sunset" }
  ],
  "commonThemes": [
    { "themeName": "Ocean" }
  ]
}
