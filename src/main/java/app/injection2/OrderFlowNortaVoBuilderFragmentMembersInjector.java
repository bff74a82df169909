/*
 * Sets a NortaVoBuilderFragment's viewModelFactory from the app component's resourceProvider,
 * which is the injector's only dependency.
 */
package app.injection2;

import com.alvolio.storemenu.cpb.NortaVoBuilderFragment;

import dagger.android.AndroidInjector;

public final class OrderFlowNortaVoBuilderFragmentMembersInjector implements AndroidInjector {

    /**
     * The only state kept; every inject call asks its resourceProvider for the value again.
     */
    public final AppComponent component;

    public OrderFlowNortaVoBuilderFragmentMembersInjector(AppComponent appComponent) {
        this.component = appComponent;
    }

    /**
     * Only viewModelFactory is set; a non-NortaVoBuilderFragment argument throws
     * ClassCastException before assignment.
     */
    @Override
    public final void inject(Object obj) {
        ((NortaVoBuilderFragment) obj).viewModelFactory = this.component.resourceProvider.get();
    }
}
