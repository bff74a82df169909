/*
 * Creates ChallengesGuestFragment injectors from the app component alone; the
 * MainNavigationSubcomponent argument is not kept.
 */
package app.injection2;

import com.alvolio.analytics.braze.ChallengesGuestFragment;
import dagger.android.AndroidInjector;

public final class ChallengesGuestFragmentInjectorFactory
    implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public ChallengesGuestFragmentInjectorFactory(AppComponent appComponent,
      MainNavigationSubcomponent self) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key throws NullPointerException at
    // getClass().
    ChallengesGuestFragment result = (ChallengesGuestFragment) key;
    result.getClass();
    return new ChallengesGuestFragmentInjector(appComponent);
  }
}
