{
  "data": [
    { "country": "DEFAULT", "extraThemes": [], "excludedThemes": [] },
    { "country": "US", "extraThemes": [ { "themeName": "Sunset" } ], "excludedThemes": [] },
    { "country": "FR", "extraThemes": [], "excludedThemes": [ { "themeName": "Ocean" } ] },
    { "country": "DE", "extraThemes": [ { "themeName": "Ocean" } ], "excludedThemes": [] },
    { "country": "GB", "extraThemes": [], "excludedThemes": [ { "themeName": "Sunset" } ] }
  ]
}
