/*
 * Confirms the argument is a non-null CreateAccountFragment, then returns a new
 * CreateAccountFragmentInjector holding the application component; that injector does the actual
 * field assignment.
 */
package app.injection2;

import com.alvolio.account.CreateAccountFragment;
import dagger.android.AndroidInjector;

public final class CreateAccountFragmentSubcomponentFactory implements AndroidInjector.Factory {
  public final AppComponent appComponent;

  public CreateAccountFragmentSubcomponentFactory(
      AppComponent appComponent,
      OrderConfirmationComponent orderConfirmationComponent) {
    this.appComponent = appComponent;
  }

  /**
   * The cast rejects other types with ClassCastException before the injector is built.
   */
  @Override
  public final AndroidInjector create(Object instance) {
    // null check
    ((CreateAccountFragment) instance).getClass();
    return new CreateAccountFragmentInjector(appComponent);
  }
}
