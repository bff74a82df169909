/*
 * Given a non-null ProfileFollowUpFragment, create() returns a new
 * ProfileFollowUpFragmentMembersInjector built on the AppComponent. Other types throw
 * ClassCastException and null throws NullPointerException, both before construction.
 */
package app.injection2;

import com.alvolio.account.ProfileFollowUpFragment;

import dagger.android.AndroidInjector;

public final class ProfileFollowUpFragmentInjectorFactory implements AndroidInjector.Factory {

    public final AppComponent component;

    public ProfileFollowUpFragmentInjectorFactory(AppComponent appComponent, MainNavigationSubcomponent subcomponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ((ProfileFollowUpFragment) obj).getClass();
        return new ProfileFollowUpFragmentMembersInjector(component);
    }
}
