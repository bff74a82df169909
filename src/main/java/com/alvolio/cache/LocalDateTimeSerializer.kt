/*
 * Converts Joda LocalDateTime values to and from JSON strings for Gson, using one fixed pattern
 * with millisecond precision and no time zone.
 */
package com.alvolio.cache

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import app.ui.helpers.toStringOrEmpty
import java.lang.reflect.Type

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import textutils.replaceAll

/** Custom gson adapter to serialize/ deserialize a Joda {@link LocalDateTime} object. */
class LocalDateTimeSerializer : JsonDeserializer<LocalDateTime>, JsonSerializer<LocalDateTime> {
  override fun serialize(input: LocalDateTime?, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
    val formatted = formatter.print(input).toStringOrEmpty()
    return JsonPrimitive(formatted)
  }

  override fun deserialize(jsonElement: JsonElement, type: Type, jdc: JsonDeserializationContext): LocalDateTime {
    // toString gives the JSON text including its surrounding quotes, so every double quote is
    // stripped before parsing; text that does not match the pattern makes parseLocalDateTime throw
    // IllegalArgumentException.
    val str = jsonElement.toString().replaceAll("\"", "")
    return formatter.parseLocalDateTime(str)
  }

  companion object {
    /**
     * Joda formatters are immutable and thread-safe, so one shared instance serves every call.
     */
    private val formatter: DateTimeFormatter =
      DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
  }
}
