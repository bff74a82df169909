/*
 * Creates CartFragment injectors. Unlike most factories here, it keeps the activity component and
 * returns an ActivityComponentCartFragmentInjector rather than a CartFragmentInjector.
 */
package app.injection2;

import com.alvolio.cart.CartFragment;
import dagger.android.AndroidInjector;

public final class CartFragmentInjectorFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public CartFragmentInjectorFactory(AppComponent appComponent,
      ActivityComponent activityComponent) {
    this.appComponent = appComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public AndroidInjector create(Object key) {
    // A key of another type throws ClassCastException. A null key throws NullPointerException at
    // getClass() before any injector is built.
    CartFragment result = (CartFragment) key;
    result.getClass();
    // Passes activityComponent on to ActivityComponentCartFragmentInjector, which needs it to build
    // the fragment's injector field.
    return new ActivityComponentCartFragmentInjector(appComponent, activityComponent);
  }
}
