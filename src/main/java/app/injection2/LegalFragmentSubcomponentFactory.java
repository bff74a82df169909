/*
 * For each LegalFragment given to create, returns a new LegalFragmentInjector that carries the
 * stored app component and MainNavigationSubcomponent.
 */
package app.injection2;

import com.alvolio.legal.LegalFragment;
import dagger.android.AndroidInjector;

public final class LegalFragmentSubcomponentFactory implements AndroidInjector.Factory<LegalFragment> {
  public final MainNavigationSubcomponent activityModule;
  public final AppComponent appComponent;

  public LegalFragmentSubcomponentFactory(AppComponent appComponent, MainNavigationSubcomponent activityModule) {
    this.appComponent = appComponent;
    this.activityModule = activityModule;
  }

  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<LegalFragment> create(LegalFragment legalFragment) {
    // getClass() throws NullPointerException on a null fragment, so no injector is built for null.
    legalFragment.getClass();
    return new LegalFragmentInjector(this.appComponent, this.activityModule);
  }
}
