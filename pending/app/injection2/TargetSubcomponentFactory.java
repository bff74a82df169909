/*
 * Each create call returns a new TargetInjectorImpl bound to the stored app component, and that
 * injector then sets the Target's viewModelFactory.
 */
package app.injection2;

import cart.Target;
import dagger.android.AndroidInjector;

public final class TargetSubcomponentFactory implements AndroidInjector.Factory<Target> {
  public final AppComponent appComponent;

  public TargetSubcomponentFactory(AppComponent appComponent, CartModule cartModule) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<Target> create(Target target) {
    // A null target throws NullPointerException here, before any injector is made.
    target.getClass();
    return new TargetInjectorImpl(this.appComponent);
  }
}
