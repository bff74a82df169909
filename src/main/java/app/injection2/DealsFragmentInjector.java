package app.injection2;

import app.deals.DealsFragmentHelper;
import com.alvolio.deals.DealsFragment;
import dagger.android.AndroidInjector;

public final class DealsFragmentInjector implements AndroidInjector {
  public final AppComponent appComponent;

  public DealsFragmentInjector(
      AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void inject(Object instance) {
    // Delegates to DealsFragmentHelper. The cast throws ClassCastException for any instance
    // that is not a DealsFragment.
    DealsFragmentHelper.injectViewModelFactory((DealsFragment) instance, appComponent.resourceProvider.get());
  }
}
