/*
 * Injects an UpdateFragment by setting its viewModelFactory from the app component's
 * resourceProvider; OrderConfirmationUpdateFragmentSubcomponentFactory creates these injectors,
 * and a null fragment throws NullPointerException.
 */
package app.injection2;

import com.alvolio.account.UpdateFragment;
import dagger.android.AndroidInjector;

public final class UpdateFragmentInjectorImpl implements AndroidInjector<UpdateFragment> {
  public final AppComponent appComponent;

  public UpdateFragmentInjectorImpl(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override // dagger.android.AndroidInjector
  public final void inject(UpdateFragment updateFragment) {
    updateFragment.viewModelFactory = this.appComponent.resourceProvider.get();
  }
}
