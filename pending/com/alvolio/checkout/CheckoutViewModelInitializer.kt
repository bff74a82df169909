/*
 * Supplies a lambda that builds a new ViewModelFactory on each call.
 */
package com.alvolio.checkout

import viewmodel.ViewModelFactory

internal val CheckoutViewModelInitializer: () -> ViewModelFactory = {
    ViewModelFactory()
}
