package app.databinding

/** The order row's name for the binding of its full layout (list_item_future_past_order_history). */
typealias OrderItemBinding4 = ListItemFuturePastOrderHistoryBinding
