/*
 * Creates ButtonViewModel injectors that need only the app component; the ActivitySubcomponent
 * argument is not stored.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import draritia.ButtonViewModel;

public final class ActivitySubcomponentButtonViewModelInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public ActivitySubcomponentButtonViewModelInjectorFactory(AppComponent appComponent, ActivitySubcomponent self) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key that is not a ButtonViewModel throws ClassCastException. A null key throws
    // NullPointerException at getClass().
    ButtonViewModel result = (ButtonViewModel) key;
    result.getClass();
    return new ActivitySubcomponentButtonViewModelInjector(appComponent);
  }
}
