/*
 * For each DrariTiaFragment, create returns a new SpecialsFragmentInjector that holds the stored
 * app component and MainNavigationSubcomponent.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.DrariTiaFragment;

public final class DrariTiaFragmentSubcomponentFactory implements AndroidInjector.Factory<DrariTiaFragment> {
  public final AppComponent appComponent;
  public final MainNavigationSubcomponent activityModule;

  public DrariTiaFragmentSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent activityModule) {
    this.appComponent = appComponent;
    this.activityModule = activityModule;
  }

  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<DrariTiaFragment> create(DrariTiaFragment drariTiaFragment) {
    // Rejects a null fragment with a NullPointerException from getClass() before the injector is
    // built.
    drariTiaFragment.getClass();
    return new SpecialsFragmentInjector(this.appComponent, this.activityModule);
  }
}
