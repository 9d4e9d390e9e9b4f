{
  "data": [
    { "country": "DEFAULT", "extraThemes": [], "excludedThemes": [] },
    { "country": "US", "extraThemes": [ { "themeName": "Sunset" } ], "excludedThemes": [] },
    { "country": "FR", "extraThemes": [], "excludedThemes": [ { "themeName": "Ocean" } ] }
  ]
}
