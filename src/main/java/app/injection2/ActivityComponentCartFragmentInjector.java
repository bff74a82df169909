/*
 * Fills a CartFragment's two injected fields. The child-fragment injector comes from the activity
 * component and the view-model factory from the app component's single LceViewModelFactory.
 * inject() delegates to injectInjector, which returns the same instance it was given.
 */
package app.injection2;

import com.alvolio.cart.CartFragment;
import dagger.android.AndroidInjector;

public final class ActivityComponentCartFragmentInjector implements AndroidInjector<CartFragment> {
  public final AppComponent appComponent;

  public final ActivityComponent activityComponent;

  public ActivityComponentCartFragmentInjector(AppComponent appComponentParam,
      ActivityComponent activityComponentParam) {
    this.appComponent = appComponentParam;
    this.activityComponent = activityComponentParam;
  }

  @Override
  public void inject(CartFragment arg0) {
    injectInjector(arg0);
  }

  private CartFragment injectInjector(CartFragment instance) {
    // The injector field comes from activityComponent, which is why this injector holds both
    // components.
    instance.injector = activityComponent.createDispatchingAndroidInjector();
    // resourceProvider is DoubleCheck-wrapped, so every cart fragment receives the same factory
    // object.
    instance.viewModelFactory = appComponent.resourceProvider.get();
    return instance;
  }
}
