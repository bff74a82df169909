package confirmorder

/** The guest create-account screen under the name its observers and the confirmation screen use. */
typealias CreateAccountFragment = GuestCreateAccountFragment
