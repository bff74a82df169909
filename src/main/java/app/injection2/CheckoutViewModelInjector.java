/*
 * Injects a CvvVerifyFragment by reading resourceProvider once per call and passing that value,
 * together with the fragment, to CheckoutFragmentViewModelInjector.injectViewModelFactory.
 */
package app.injection2;

import app.checkout.CheckoutFragmentViewModelInjector;
import com.alvolio.checkout.CvvVerifyFragment;
import dagger.android.AndroidInjector;

public final class CheckoutViewModelInjector implements AndroidInjector<CvvVerifyFragment> {
  public final AppComponent appComponent;

  public CheckoutViewModelInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * This code does not check the fragment for null before passing it on.
   */
  @Override
  public void inject(CvvVerifyFragment arg0) {
    // Hands the field write to CheckoutFragmentViewModelInjector.
    CheckoutFragmentViewModelInjector.injectViewModelFactory(arg0, appComponent.resourceProvider.get());
  }
}
