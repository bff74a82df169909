/*
 * Injects a ChallengesGuestFragment by setting only its viewModelFactory, which is read from the
 * app component's resourceProvider when inject runs.
 */
package app.injection2;

import com.alvolio.analytics.braze.ChallengesGuestFragment;
import dagger.android.AndroidInjector;

public final class ChallengesGuestFragmentInjector implements AndroidInjector<ChallengesGuestFragment> {
  public final AppComponent appComponent;

  public ChallengesGuestFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(ChallengesGuestFragment arg0) {
    injectViewModelFactory(arg0);
  }

  private ChallengesGuestFragment injectViewModelFactory(ChallengesGuestFragment instance) {
    // The helper returns the fragment, but inject discards it; writing the field is the only
    // effect.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
