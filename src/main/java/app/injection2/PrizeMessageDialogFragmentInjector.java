/*
 * Injects a PrizeMessageDialogFragment by setting only its viewModelFactory, which is read from
 * the app component's resourceProvider on every inject call.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.galbemex.PrizeMessageDialogFragment;

public final class PrizeMessageDialogFragmentInjector implements AndroidInjector<PrizeMessageDialogFragment> {
  public final AppComponent appComponent;

  public PrizeMessageDialogFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(PrizeMessageDialogFragment arg0) {
    injectViewModelFactory(arg0);
  }

  private PrizeMessageDialogFragment injectViewModelFactory(
      PrizeMessageDialogFragment instance) {
    // inject discards the helper's return value; writing the field is the helper's only effect.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
