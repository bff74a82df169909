/*
 * Injects a LegalFragment's viewModelFactory from the application component's resourceProvider;
 * the MainNavigationSubcomponent passed to the constructor is also stored on the injector.
 */
package app.injection2;

import com.alvolio.legal.LegalFragment;
import dagger.android.AndroidInjector;

public final class LegalFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public final MainNavigationSubcomponent mainNavigationSubcomponent;

  public LegalFragmentInjector(
      AppComponent appComponent,
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.appComponent = appComponent;
    this.mainNavigationSubcomponent = mainNavigationSubcomponent;
  }

  @Override
  public final void inject(Object instance) {
    // The cast comes first, so a mismatched instance fails with ClassCastException before the
    // subcomponent is touched.
    LegalFragment fragment = (LegalFragment) instance;
    mainNavigationSubcomponent.androidInjector();
    // null check
    fragment.getClass();
    // resourceProvider.get() is called anew on every inject() call.
    fragment.viewModelFactory = appComponent.resourceProvider.get();
  }
}
