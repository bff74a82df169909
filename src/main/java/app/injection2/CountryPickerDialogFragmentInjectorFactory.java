/*
 * Keeps the StartUpActivityComponent rather than the AppComponent and passes it to each new
 * CountryPickerDialogFragmentMembersInjector it creates.
 */
package app.injection2;

import com.alvolio.startup.CountryPickerDialogFragment;

import dagger.android.AndroidInjector;

public final class CountryPickerDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final StartUpActivityComponent component;

    public CountryPickerDialogFragmentInjectorFactory(AppComponent appComponent, StartUpActivityComponent startUpActivityComponent) {
        this.component = startUpActivityComponent;
    }

    /**
     * An argument that is not a CountryPickerDialogFragment throws at the cast, and null throws at
     * getClass(), so no injector is built in either case.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((CountryPickerDialogFragment) obj).getClass();
        return new CountryPickerDialogFragmentMembersInjector(this.component);
    }
}
