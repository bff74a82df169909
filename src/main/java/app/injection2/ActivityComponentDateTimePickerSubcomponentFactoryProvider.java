/*
 * Each get() returns a new ActivityComponentDateTimePickerSubcomponentFactory built from the held
 * activity component's appComponent and selfRef.
 */
package app.injection2;

public final class ActivityComponentDateTimePickerSubcomponentFactoryProvider implements javax.inject.Provider<Object> {
  public final ActivityComponent activityComponent;

  public ActivityComponentDateTimePickerSubcomponentFactoryProvider(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Nothing is cached, so every call yields a distinct factory.
    return new ActivityComponentDateTimePickerSubcomponentFactory(activityComponent.appComponent, activityComponent.selfRef);
  }
}
