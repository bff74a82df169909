package chucker.transaction.ui

/**
 * To represent HTTP message direction enum
 */
internal enum class MessageDirection {
    /**
     * A message is either the request side or the response side.
     */
    REQUEST, RESPONSE
}
