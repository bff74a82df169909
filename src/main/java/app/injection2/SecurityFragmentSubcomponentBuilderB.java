/*
 * Built with an OrderConfirmationComponent, it yields SecurityFragment injectors of type
 * SecurityFragmentMembersInjector, each holding only the stored AppComponent.
 */
package app.injection2;

import com.alvolio.account.SecurityFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class SecurityFragmentSubcomponentBuilderB implements AndroidInjector.Factory<SecurityFragment> {
    public final AppComponent appComponent;

    public SecurityFragmentSubcomponentBuilderB(AppComponent appComponent2, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<SecurityFragment> create(SecurityFragment instance) {
        // A null fragment throws NullPointerException before any injector is built.
        Preconditions.checkNotNull(instance);
        return new SecurityFragmentMembersInjector(this.appComponent);
    }
}
