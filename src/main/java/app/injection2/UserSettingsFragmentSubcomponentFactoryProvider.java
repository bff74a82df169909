/*
 * Each get() builds a new UserSettingsFragmentSubcomponentFactory from the held
 * MainNavigationSubcomponent's appComponent and selfRef, so repeated calls never return the same
 * factory instance.
 */
package app.injection2;

public final class UserSettingsFragmentSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent module;

  public UserSettingsFragmentSubcomponentFactoryProvider(MainNavigationSubcomponent activityModule) {
    this.module = activityModule;
  }

  @Override
  public final Object get() {
    MainNavigationSubcomponent activityModule = this.module;
    return new UserSettingsFragmentSubcomponentFactory(activityModule.appComponent, activityModule.selfRef);
  }
}
