/*
 * Produces a new DealsFragmentInjector, bound to the stored app component, for each DealsFragment
 * passed to create.
 */
package app.injection2;

import com.alvolio.deals.DealsFragment;
import dagger.android.AndroidInjector;

public final class DealsFragmentSubcomponentFactory implements AndroidInjector.Factory<DealsFragment> {
  public final AppComponent appComponent;

  public DealsFragmentSubcomponentFactory(AppComponent appComponent, MainActivitySubcomponent viewModelModule) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<DealsFragment> create(DealsFragment dealsFragment) {
    // Null check: getClass() on a null fragment throws NullPointerException before an injector is
    // made.
    dealsFragment.getClass();
    return new DealsFragmentInjector(this.appComponent);
  }
}
