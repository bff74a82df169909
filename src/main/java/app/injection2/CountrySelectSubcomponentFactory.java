/*
 * Creates the CountrySelectSubcomponent that injects a CountrySelectFragment, giving it only the
 * app component.
 */
package app.injection2;

import com.alvolio.startup.CountrySelectFragment;
import dagger.android.AndroidInjector;

public final class CountrySelectSubcomponentFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CountrySelectSubcomponentFactory(AppComponent appComponent, StartUpActivityComponent startUpActivityComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Checks the argument first. A wrong type throws ClassCastException and null throws
     * NullPointerException, so no injector is made for either case.
     */
    @Override
    public final AndroidInjector create(Object obj) {
        ((CountrySelectFragment) obj).getClass();
        return new CountrySelectSubcomponent(this.appComponent);
    }
}
