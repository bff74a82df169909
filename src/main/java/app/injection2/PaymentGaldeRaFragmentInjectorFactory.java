package app.injection2;

import dagger.android.AndroidInjector;
import app.galdera.GaldeRaFragment;

public final class PaymentGaldeRaFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public PaymentGaldeRaFragmentInjectorFactory(AppComponent appComponent, PaymentComponent self) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(Object key) {
    // Keys that are not a GaldeRaFragment throw ClassCastException; a null key throws on
    // getClass() below.
    GaldeRaFragment result = (GaldeRaFragment) key;
    result.getClass();
    return new PaymentGaldeRaFragmentInjector(appComponent);
  }
}
