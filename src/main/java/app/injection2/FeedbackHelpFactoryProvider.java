/*
 * Creates a new FeedbackHelpFragmentSubcomponentBuilder on every get() call from the appComponent
 * and selfRef fields of the MainNavigationSubcomponent held since construction.
 */
package app.injection2;

public final class FeedbackHelpFactoryProvider implements javax.inject.Provider<Object> {
  public final MainNavigationSubcomponent mainNavigationSubcomponent;

  public FeedbackHelpFactoryProvider(
      MainNavigationSubcomponent mainNavigationSubcomponent) {
    this.mainNavigationSubcomponent = mainNavigationSubcomponent;
  }

  @Override
  public final Object get() {
    return new FeedbackHelpFragmentSubcomponentBuilder(mainNavigationSubcomponent.appComponent, mainNavigationSubcomponent.selfRef);
  }
}
