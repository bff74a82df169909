/*
 * Injects a NortaVoBuilderFragment by assigning its viewModelFactory from the app component's
 * resourceProvider.
 */
package app.injection2;

import com.alvolio.storemenu.cpb.NortaVoBuilderFragment;
import dagger.android.AndroidInjector;

public final class NortaVoBuilderFragmentMembersInjector implements AndroidInjector {
    public final AppComponent appComponent;

    public NortaVoBuilderFragmentMembersInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Casting throws ClassCastException for other types, and a null argument throws
     * NullPointerException when the field is stored.
     */
    @Override
    public final void inject(Object obj) {
        ((NortaVoBuilderFragment) obj).viewModelFactory = this.appComponent.resourceProvider.get();
    }
}
