/*
 * Injects a ClassicContentCardsFragment with two fields: config from the shared-preferences
 * provider, and a second instance from an app component getter.
 */
package app.injection2;

import com.alvolio.analytics.braze.ClassicContentCardsFragment;
import dagger.android.AndroidInjector;

public final class ClassicContentCardsFragmentInjector
    implements AndroidInjector<ClassicContentCardsFragment> {
  public final AppComponent appComponent;

  public ClassicContentCardsFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(ClassicContentCardsFragment arg0) {
    // config is set first, then the getter-supplied instance. Neither helper reads the field the
    // other one writes.
    injectConfig(arg0);
    injectBrazeInstance(arg0);
  }

  private ClassicContentCardsFragment injectConfig(ClassicContentCardsFragment instance) {
    instance.config = appComponent.sharedPrefsProvider.get();
    return instance;
  }

  private ClassicContentCardsFragment injectBrazeInstance(
      ClassicContentCardsFragment instance) {
    // This value is read through an app component method rather than a provider field, unlike
    // config above.
    instance.brazeInstance = appComponent.getBrazeInstance();
    return instance;
  }
}
