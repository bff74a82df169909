/*
 * Injects a PrizeOfferDialogFragment by setting only its viewModelFactory, which is read from the
 * app component's resourceProvider on each inject call.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.galbemex.PrizeOfferDialogFragment;

public final class PrizeOfferDialogFragmentInjector implements AndroidInjector<PrizeOfferDialogFragment> {
  public final AppComponent appComponent;

  public PrizeOfferDialogFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(PrizeOfferDialogFragment arg0) {
    injectViewModelFactory(arg0);
  }

  private PrizeOfferDialogFragment injectViewModelFactory(PrizeOfferDialogFragment instance) {
    // The provider is read here rather than in the constructor, so this class caches nothing
    // between fragments.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
