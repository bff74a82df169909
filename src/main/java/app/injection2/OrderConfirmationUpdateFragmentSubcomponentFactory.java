/*
 * Maps each UpdateFragment to a new UpdateFragmentInjectorImpl, which needs only the stored app
 * component to set the fragment's viewModelFactory.
 */
package app.injection2;

import com.alvolio.account.UpdateFragment;
import dagger.android.AndroidInjector;

public final class OrderConfirmationUpdateFragmentSubcomponentFactory implements AndroidInjector.Factory<UpdateFragment> {
  public final AppComponent appComponent;

  public OrderConfirmationUpdateFragmentSubcomponentFactory(AppComponent appComponent, OrderConfirmationComponent serviceModule) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector.Factory
  public final AndroidInjector<UpdateFragment> create(UpdateFragment updateFragment) {
    // getClass() makes a null fragment fail here with NullPointerException.
    updateFragment.getClass();
    return new UpdateFragmentInjectorImpl(this.appComponent);
  }
}
