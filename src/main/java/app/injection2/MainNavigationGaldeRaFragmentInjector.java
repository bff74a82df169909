package app.injection2;

import dagger.android.AndroidInjector;
import app.galdera.GaldeRaFragment;

/**
 * Used under main navigation. It sets the same field from the same provider as
 * PaymentGaldeRaFragmentInjector.
 */
public final class MainNavigationGaldeRaFragmentInjector implements AndroidInjector<GaldeRaFragment> {
  public final AppComponent appComponent;

  public MainNavigationGaldeRaFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(GaldeRaFragment arg0) {
    injectViewModelFactory(arg0);
  }

  private GaldeRaFragment injectViewModelFactory(GaldeRaFragment instance) {
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
