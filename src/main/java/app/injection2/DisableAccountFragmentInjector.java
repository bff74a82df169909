/*
 * Injects a DisableAccountFragment by setting only its viewModelFactory from the app component's
 * resourceProvider.
 */
package app.injection2;

import com.alvolio.account.DisableAccountFragment;
import dagger.android.AndroidInjector;

public final class DisableAccountFragmentInjector implements AndroidInjector<DisableAccountFragment> {
  public final AppComponent appComponent;

  public DisableAccountFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(DisableAccountFragment arg0) {
    injectRegForEventsAdapter(arg0);
  }

  private DisableAccountFragment injectRegForEventsAdapter(DisableAccountFragment instance) {
    // This is the only field written, and inject discards the returned fragment.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
