/*
 * Injects a GaldeRaFragment for the payment scope by setting its viewModelFactory from the app
 * component's resourceProvider when inject runs.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.galdera.GaldeRaFragment;

public final class PaymentGaldeRaFragmentInjector implements AndroidInjector<GaldeRaFragment> {
  public final AppComponent appComponent;

  public PaymentGaldeRaFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(GaldeRaFragment arg0) {
    injectViewModelFactory(arg0);
  }

  private GaldeRaFragment injectViewModelFactory(GaldeRaFragment instance) {
    // The helper returns the fragment, but inject discards it; writing the field is the helper's
    // only effect.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
