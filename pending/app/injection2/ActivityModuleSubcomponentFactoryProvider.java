/*
 * Each get() builds a new ActivityModuleSubcomponentFactory from the held ActivityModule's
 * appComponent and selfRef, reading both when get() runs rather than at construction.
 */
package app.injection2;

public final class ActivityModuleSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivityModule module;

  public ActivityModuleSubcomponentFactoryProvider(ActivityModule activityModule) {
    this.module = activityModule;
  }

  @Override
  public final Object get() {
    ActivityModule activityModule = this.module;
    return new ActivityModuleSubcomponentFactory(activityModule.appComponent, activityModule.selfRef);
  }
}
