/*
 * Injects a TosPpFragment with a helper from the static AppComponent.createTosPpHelper and a
 * remote-config helper from the application component's remoteConfigProvider.
 */
package app.injection2;

import com.alvolio.views.TosPpFragment;
import dagger.android.AndroidInjector;

public final class TosPpFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public TosPpFragmentInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    TosPpFragment fragment = (TosPpFragment) instance;
    // The static AppComponent.createTosPpHelper receives this injector's component to build the
    // helper.
    fragment.tosPpHelper = AppComponent.createTosPpHelper(appComponent);
    appComponent.countryRepository();
    fragment.firebaseRemoteConfigHelper = appComponent.remoteConfigProvider.get();
  }
}
