package app.databinding

/** The store search list's name for the binding of its row layout (list_item_store_search). */
typealias ListItemStoreSearchBinding = BaseStoreCardBinding
