/*
 * Injects an AlleVexFragment with two fields, viewModelFactory and then preferences, each read
 * from its own app component provider.
 */
package app.injection2;

import com.alvolio.allevex.AlleVexFragment;
import dagger.android.AndroidInjector;

public final class AlleVexFragmentInjector
    implements AndroidInjector<AlleVexFragment> {
  public final AppComponent appComponent;

  public AlleVexFragmentInjector(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
  }

  @Override
  public void inject(AlleVexFragment arg0) {
    injectAlleVexAdapter(arg0);
  }

  private AlleVexFragment injectAlleVexAdapter(AlleVexFragment instance) {
    instance.viewModelFactory = appComponent.resourceProvider.get();
    // preferences is filled from resourceUtilProvider, so that provider's type must stay
    // assignable to the fragment's field.
    instance.preferences = appComponent.resourceUtilProvider.get();
    return instance;
  }
}
