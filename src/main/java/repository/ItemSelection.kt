package repository

/**
 * One entry of the "item_selection_popup" remote-config list: the menu item whose presence in the
 * cart asks for a popup before checkout, and the popup's title and message.
 */
data class ItemSelection(
    val menuItemCode: String? = null,
    val title: String? = null,
    val message: String? = null,
) {
    /** The cart check's name for the item's code. */
    val selectedItemCode: String? get() = menuItemCode
}
