/*
 * Injects a VerifyEmailFragment with an AndroidInjector from the OrderConfirmationComponent and a
 * view-model factory from the application component's resourceProvider.
 */
package app.injection2;

import com.alvolio.account.VerifyEmailFragment;
import dagger.android.AndroidInjector;

public final class VerifyEmailFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  /**
   * Supplies the fragment's androidInjector, so that injector comes from this component rather
   * than from the application component.
   */
  public final OrderConfirmationComponent orderConfirmationComponent;

  public VerifyEmailFragmentInjector(
      AppComponent appComponent,
      OrderConfirmationComponent orderConfirmationComponent) {
    this.appComponent = appComponent;
    this.orderConfirmationComponent = orderConfirmationComponent;
  }

  @Override
  public final void inject(Object instance) {
    // The cast fails with ClassCastException for other types before either field is set.
    VerifyEmailFragment fragment = (VerifyEmailFragment) instance;
    fragment.androidInjector = orderConfirmationComponent.androidInjector();
    fragment.viewModelFactory = appComponent.resourceProvider.get();
  }
}
