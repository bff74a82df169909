package app.remoteconfig

import app.json.TypeToken

// Type token for a string-to-string map
class StringMapCache : TypeToken<Map<String?, String>>()
