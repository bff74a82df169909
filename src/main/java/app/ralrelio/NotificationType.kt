/*
 * Notification kinds whose integer type RalreLio passes to its reminder worker.
 */
package app.ralrelio

enum class NotificationType(val type: Int) {
    TEXT(0),
    IMAGE(1)
}
