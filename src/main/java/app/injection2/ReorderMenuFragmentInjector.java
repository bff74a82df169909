/*
 * Injects a ReorderMenuFragment by setting only its viewModelFactory from the app component's
 * resourceProvider.
 */
package app.injection2;

import com.alvolio.storemenu.reorder.ReorderMenuFragment;
import dagger.android.AndroidInjector;

public final class ReorderMenuFragmentInjector
    implements AndroidInjector<ReorderMenuFragment> {
  public final AppComponent appComponent;

  public ReorderMenuFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(ReorderMenuFragment arg0) {
    injectDeliveryMenuAdapter(arg0);
  }

  private ReorderMenuFragment injectDeliveryMenuAdapter(ReorderMenuFragment instance) {
    // The provider is read on every injection, and inject discards the helper's returned fragment.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
