/*
 * Fills an AlleVexFragment's viewModelFactory and preferences from two AppComponent providers.
 */
package app.injection2;

import com.alvolio.allevex.AlleVexFragment;

import dagger.android.AndroidInjector;

public final class AlleVexFragmentMembersInjector implements AndroidInjector {

    public final AppComponent component;

    public AlleVexFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        // The cast comes first, so an argument that is not an AlleVexFragment throws before either
        // field changes. Each call asks both providers again through get().
        AlleVexFragment alleVexFragment = (AlleVexFragment) obj;
        AppComponent appComponent = this.component;
        alleVexFragment.viewModelFactory = appComponent.resourceProvider.get();
        alleVexFragment.preferences = appComponent.resourceUtilProvider.get();
    }
}
