package app.remoteconfig

import app.json.TypeToken

// Type token for a string-to-string map
class StringMapPrefs : TypeToken<Map<String, String>>()
