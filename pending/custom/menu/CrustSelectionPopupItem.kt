package custom.menu

import z9.b_2

/**
 * Every field is nullable with a null default, so a missing key leaves that field null.
 */
data class CrustSelectionPopupItem(
    @b_2("crust_id") val crustId: String? = null,
    @b_2("crust_notification_header") val crustNotificationHeader: String? = null,
    @b_2("crust_notification_text") val crustNotificationText: String? = null,
)
