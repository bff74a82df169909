package com.alvolio.cache

import com.google.gson.h_2
import com.google.gson.i_2
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.m_2
import com.google.gson.n_2

import app.ui.helpers.toStringOrEmpty
import java.lang.reflect.Type

import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

import textutils.replaceAll

/** Custom gson adapter to serialize/ deserialize a Joda {@link LocalDateTime} object. */
class LocalDateTimeSerializer : h_2, n_2<LocalDateTime> {
  override fun a(input: LocalDateTime?, typeOfSrc: Type, context: TreeTypeAdapter.a_2): m_2 {
    // Output uses millisecond precision and carries no zone offset.
    val formatted = formatter.print(input).toStringOrEmpty()
    return m_2(formatted)
  }

  override fun deserialize(jsonElement: i_2, type: Type, jdc: com.google.gson.g_2): LocalDateTime {
    // toString keeps the JSON quotes around a string value, so every double quote is stripped
    // before parsing. Text that doesn't match the pattern makes parsing throw.
    val str = jsonElement.toString().replaceAll("\"", "")
    return formatter.parseLocalDateTime(str)
  }

  companion object {
    /**
     * One shared formatter is enough because Joda formatters are immutable and thread-safe.
     */
    private val formatter: DateTimeFormatter =
      DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
  }
}
