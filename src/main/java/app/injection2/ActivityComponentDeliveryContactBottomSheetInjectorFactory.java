/*
 * Builds DeliveryContactBottomSheet injectors that depend only on the app component. The
 * ActivityComponent constructor argument is accepted but not stored.
 */
package app.injection2;

import dagger.android.AndroidInjector;
import app.account2.DeliveryContactBottomSheet;

public final class ActivityComponentDeliveryContactBottomSheetInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public ActivityComponentDeliveryContactBottomSheetInjectorFactory(AppComponent appComponent, ActivityComponent self) {
    this.appComponent = appComponent;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key passes the cast and then throws
    // NullPointerException at getClass().
    DeliveryContactBottomSheet result = (DeliveryContactBottomSheet) key;
    result.getClass();
    return new ActivityComponentDeliveryContactBottomSheetInjector(appComponent);
  }
}
