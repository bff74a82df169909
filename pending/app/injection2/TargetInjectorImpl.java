/*
 * Injects a Target by setting its viewModelFactory from the app component's resourceProvider; a
 * null target fails with NullPointerException on that field write.
 */
package app.injection2;

import cart.Target;
import dagger.android.AndroidInjector;

public final class TargetInjectorImpl implements AndroidInjector<Target> {
  public final AppComponent appComponent;

  public TargetInjectorImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector
  public final void inject(Target target) {
    target.viewModelFactory = this.appComponent.resourceProvider.get();
  }
}
