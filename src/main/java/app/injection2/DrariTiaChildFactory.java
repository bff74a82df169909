/*
 * Factory that, for a DrariTiaFragment, returns a new HomeFragmentInjector built from both stored
 * components: appComponent and the ActivitySubcomponent held as accountModule.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.DrariTiaFragment;

public final class DrariTiaChildFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;
  public final ActivitySubcomponent accountModule;
  public DrariTiaChildFactory(AppComponent appComponentParam, ActivitySubcomponent accountModuleParam) {
    this.appComponent = appComponentParam;
    this.accountModule = accountModuleParam;
  }

  /**
   * The cast and the getClass() call make a null or wrongly typed argument throw before the
   * injector is built.
   */
  @Override
  public final AndroidInjector create(Object drariTiaFragment) {
    ((DrariTiaFragment) drariTiaFragment).getClass();
    return new HomeFragmentInjector(appComponent, accountModule);
  }
}
