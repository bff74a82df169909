/*
 * Assigns the given factory straight to the fragment's viewModelFactory field, replacing any
 * earlier value.
 */
package app.injection5;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactoryInjector {
    public static void injectViewModelFactory(NitEntryFragment nitEntryFragment, ViewModelProvider.Factory viewModelFactory) {
        nitEntryFragment.viewModelFactory = viewModelFactory;
    }
}
