package app.injection2;

import dagger.android.AndroidInjector;
import draritia.CheckoutFragment;

public final class CheckoutViewSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  /**
   * activitySubcomponent is accepted but not kept; CheckoutViewInjector is built from appComponent
   * alone.
   */
  public CheckoutViewSubcomponentFactory(
      AppComponent appComponent,
      ActivitySubcomponent activitySubcomponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((CheckoutFragment) instance).getClass();
    return new CheckoutViewInjector(appComponent);
  }
}
