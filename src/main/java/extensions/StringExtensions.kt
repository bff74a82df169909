@file:JvmName("StringExtensions")

package extensions

import strings.safeString

/** The null-safe string under the name the Java bindings call: null becomes "". */
fun orEmpty(value: String?): String = safeString(value)
