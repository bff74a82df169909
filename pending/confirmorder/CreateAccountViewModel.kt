package confirmorder

/** The guest create-account view model under the name its screen declares. */
typealias CreateAccountViewModel = GuestCreateAccountViewModel
