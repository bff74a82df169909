/*
 * Priority levels whose integer value RalreLio puts into reminder work data.
 */
package app.ralrelio

enum class NotificationPriority(val level: Int) {
    LOW(0),
    DEFAULT(1),
    HIGH(2)
}
