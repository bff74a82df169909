/*
 * Built with a MainNavigationSubcomponent, it produces SecurityFragment injectors of type
 * SecurityFragmentInjector; SecurityFragmentSubcomponentBuilderB returns a different injector
 * class for the same fragment.
 */
package app.injection2;

import com.alvolio.account.SecurityFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class SecurityFragmentSubcomponentBuilder implements AndroidInjector.Factory<SecurityFragment> {
    public final AppComponent appComponent;

    public SecurityFragmentSubcomponentBuilder(AppComponent appComponent2, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<SecurityFragment> create(SecurityFragment instance) {
        // A null fragment throws NullPointerException before any injector is built.
        Preconditions.checkNotNull(instance);
        return new SecurityFragmentInjector(this.appComponent);
    }
}
