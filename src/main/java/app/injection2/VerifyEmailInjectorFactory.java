/*
 * Checks a VerifyEmailFragment seed and returns a VerifyEmailMembersInjector holding both the app
 * graph and the main navigation subcomponent.
 */
package app.injection2;

import com.alvolio.account.VerifyEmailFragment;

import dagger.android.AndroidInjector;

public final class VerifyEmailInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    /**
     * Kept so the members injector can give the fragment a child injector from this navigation
     * graph.
     */
    public final MainNavigationSubcomponent mainNavigationSubcomponent;

    public VerifyEmailInjectorFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
        this.mainNavigationSubcomponent = mainNavigationSubcomponent;
    }

    /**
     * Other seed types throw ClassCastException before any injector is built.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((VerifyEmailFragment) seedInstance).getClass();
        return new VerifyEmailMembersInjector(this.appComponent, this.mainNavigationSubcomponent);
    }
}
