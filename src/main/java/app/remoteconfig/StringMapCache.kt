package app.remoteconfig

import com.google.gson.reflect.TypeToken

// Type token for a string-to-string map
class StringMapCache : TypeToken<Map<String?, String>>()
