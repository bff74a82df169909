/*
 * Injects a ShowMySavingsFragment by setting its viewModelFactory from the app component's
 * resourceProvider, calling get() once per inject; with no explicit check, a null fragment fails
 * on the assignment.
 */
package app.injection2;

import com.alvolio.account.ShowMySavingsFragment;
import dagger.android.AndroidInjector;

public final class ShowMySavingsFragmentInjectorImpl implements AndroidInjector<ShowMySavingsFragment> {
  public final AppComponent appComponent;

  public ShowMySavingsFragmentInjectorImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector
  public final void inject(ShowMySavingsFragment showMySavingsFragment) {
    showMySavingsFragment.viewModelFactory = this.appComponent.resourceProvider.get();
  }
}
