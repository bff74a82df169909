package app.injection2;

public final class DateTimePickerFactory2Provider implements javax.inject.Provider<Object> {
  public final ActivityComponent activityComponent;

  public DateTimePickerFactory2Provider(
      ActivityComponent activityComponent) {
    this.activityComponent = activityComponent;
  }

  @Override
  public final Object get() {
    // Returns a new factory per call, tied to this activity component through selfRef.
    return new DateTimePickerSubcomponentFactory2(activityComponent.appComponent, activityComponent.selfRef);
  }
}
