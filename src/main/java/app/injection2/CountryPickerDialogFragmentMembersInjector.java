package app.injection2;

import com.alvolio.startup.CountryPickerDialogFragment;
import dagger.android.AndroidInjector;

public final class CountryPickerDialogFragmentMembersInjector implements AndroidInjector {
    public final StartUpActivityComponent component;

    public CountryPickerDialogFragmentMembersInjector(StartUpActivityComponent startUpActivityComponent) {
        this.component = startUpActivityComponent;
    }

    /**
     * Any argument other than a CountryPickerDialogFragment fails at the cast, before the
     * dispatching injector is created.
     */
    @Override
    public final void inject(Object obj) {
        CountryPickerDialogFragment fragment = (CountryPickerDialogFragment) obj;
        // The fragment takes no members; the injector is still built and the instance null-checked.
        this.component.createDispatchingInjector();
        // A null fragment throws here, after the injector has already been built.
        fragment.getClass();
    }
}
