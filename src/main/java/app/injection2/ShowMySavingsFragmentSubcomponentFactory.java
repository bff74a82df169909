/*
 * Creates a ShowMySavingsFragmentInjectorImpl around the stored app component for each fragment;
 * that injector later sets the fragment's viewModelFactory.
 */
package app.injection2;

import com.alvolio.account.ShowMySavingsFragment;
import dagger.android.AndroidInjector;

public final class ShowMySavingsFragmentSubcomponentFactory implements AndroidInjector.Factory<ShowMySavingsFragment> {
  public final AppComponent appComponent;

  public ShowMySavingsFragmentSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent activityModule) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<ShowMySavingsFragment> create(ShowMySavingsFragment showMySavingsFragment) {
    // getClass() throws NullPointerException for a null fragment, before any injector exists.
    showMySavingsFragment.getClass();
    return new ShowMySavingsFragmentInjectorImpl(this.appComponent);
  }
}
