package custom.menu

/** What the single-topping sheet is bound to: its add button closes the sheet. */
interface ItemViewModel {
    fun dismiss()
}
