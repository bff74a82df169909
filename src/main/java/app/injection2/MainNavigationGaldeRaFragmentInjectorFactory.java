package app.injection2;

import dagger.android.AndroidInjector;
import app.galdera.GaldeRaFragment;

/**
 * Creates the injector for a GaldeRaFragment; only the app component is passed on to it.
 */
public final class MainNavigationGaldeRaFragmentInjectorFactory
    implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public MainNavigationGaldeRaFragmentInjectorFactory(AppComponent appComponentParam, MainNavigationSubcomponent self) {
    this.appComponent = appComponentParam;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key that is not a GaldeRaFragment throws ClassCastException here.
    GaldeRaFragment result = (GaldeRaFragment) key;
    // A null key gets past the cast and throws NullPointerException here.
    result.getClass();
    return new MainNavigationGaldeRaFragmentInjector(appComponent);
  }
}
