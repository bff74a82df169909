package app.cart

/** The process-wide cart under the name that the pricing use case imports. */
typealias Cart = CartState
