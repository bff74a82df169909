package app.injection2;

import com.alvolio.deals.DealsFragment;

import app.deals.DealsFragmentHelper;
import dagger.android.AndroidInjector;

public final class MainNavigationDealsFragmentInjector implements AndroidInjector<DealsFragment> {
    public final AppComponent appComponent;

    public MainNavigationDealsFragmentInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public void inject(DealsFragment instance) {
        // Goes through the DealsFragmentHelper static helper rather than a direct field write.
        // The value comes from the shared provider.
        DealsFragmentHelper.injectViewModelFactory(instance, this.appComponent.resourceProvider.get());
    }
}
