package app.creditcard

/** What the payment screens ask for: the add-card form, or the pay-at-store limit message. */
sealed class PaymentEvents {
    object AddCard : PaymentEvents()
    object AddNewCard : PaymentEvents()
    object InStoreLimitExceeded : PaymentEvents()
}
