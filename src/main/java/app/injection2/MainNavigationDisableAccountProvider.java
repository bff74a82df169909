/*
 * Provider that returns a new DisableAccountFragmentSubcomponentFactory on every get(), built from
 * the subcomponent's appComponent and its selfRef.
 */
package app.injection2;

import javax.inject.Provider;

public final class MainNavigationDisableAccountProvider implements Provider<Object> {
  public final MainNavigationSubcomponent mainNavigationSubcomponent;
  public MainNavigationDisableAccountProvider(MainNavigationSubcomponent mainNavigationSubcomponentParam) {
    this.mainNavigationSubcomponent = mainNavigationSubcomponentParam;
  }

  /**
   * No factory is cached here, so two get() calls yield two distinct factory objects.
   */
  @Override
  public final Object get() {
    return new DisableAccountFragmentSubcomponentFactory(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
  }
}
