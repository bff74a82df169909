package app.remoteconfig

import com.google.gson.reflect.TypeToken

// Type token for a string-to-string map
class StringMapPrefs : TypeToken<Map<String, String>>()
