/*
 * Injects an UpdateFragment by setting its viewModelFactory from appComponent's resourceProvider,
 * read anew on each inject call.
 */
package app.injection2;

import com.alvolio.account.UpdateFragment;
import dagger.android.AndroidInjector;

public final class UpdateFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;
  public UpdateFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  /**
   * The cast throws ClassCastException for any instance that is not an UpdateFragment.
   */
  @Override
  public final void inject(Object instance) {
    ((UpdateFragment) instance).viewModelFactory = appComponent.resourceProvider.get();
  }
}
