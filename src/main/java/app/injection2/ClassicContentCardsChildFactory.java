/*
 * Factory that, for a ClassicContentCardsFragment, returns a new ClassicContentCardsInjector built
 * from the stored appComponent on every create call. The fragment itself is checked but not passed
 * on.
 */
package app.injection2;

import com.alvolio.analytics.braze.ClassicContentCardsFragment;
import dagger.android.AndroidInjector;

public final class ClassicContentCardsChildFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public ClassicContentCardsChildFactory(AppComponent appComponentParam, MainNavigationSubcomponent mainNavigationSubcomponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The cast and the getClass() call make a null or wrongly typed argument throw before any
   * injector is built.
   */
  @Override
  public final AndroidInjector create(Object classicContentCardsFragment) {
    ((ClassicContentCardsFragment) classicContentCardsFragment).getClass();
    return new ClassicContentCardsInjector(appComponent);
  }
}
