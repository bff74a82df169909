/*
 * Lists the navigation targets as singleton objects of a sealed class, so a when over them can
 * cover every case, each with fixed equality, hash code and name.
 */
package app.navigation

sealed class NavigationDestination {
	object CheckoutNavigation : NavigationDestination() {
		/**
		 * Equality is by type, so only this object matches; the hash code is a fixed constant, and
		 * toString gives a readable name that differs from the object's own name.
		 */
		override fun equals(other: Any?): Boolean = other is CheckoutNavigation

		override fun hashCode(): Int = -182940452

		override fun toString(): String = "CheckoutActivityNavigation"
	}

	object LoginNavigation : NavigationDestination() {
		override fun equals(other: Any?): Boolean = other is LoginNavigation

		override fun hashCode(): Int = -1076724166

		override fun toString(): String = "LoginFragmentNavigation"
	}

	object PaymentNavigation : NavigationDestination() {
		override fun equals(other: Any?): Boolean = other is PaymentNavigation

		override fun hashCode(): Int = -1972061610

		override fun toString(): String = "PaymentActivityNavigation"
	}

	object PreferencesNavigation : NavigationDestination() {
		override fun equals(other: Any?): Boolean = other is PreferencesNavigation

		override fun hashCode(): Int = -1448803767

		override fun toString(): String = "PreferencesFragmentNavigation"
	}
    /**
     * The handler has no branch of its own for MainNavigation, so it falls into the else case
     * there.
     */
    object MainNavigation : NavigationDestination() {
        override fun equals(other: Any?): Boolean = other is MainNavigation

        override fun hashCode(): Int = 84369423

        override fun toString(): String = "MainActivityNavigation"
    }
}
