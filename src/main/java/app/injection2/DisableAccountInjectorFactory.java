/*
 * Checks a DisableAccountFragment seed and returns a DisableAccountMembersInjector holding the app
 * graph.
 */
package app.injection2;

import com.alvolio.account.DisableAccountFragment;

import dagger.android.AndroidInjector;

public final class DisableAccountInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public DisableAccountInjectorFactory(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Other seed types throw ClassCastException and a null seed throws NullPointerException; each
     * call returns a fresh injector.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((DisableAccountFragment) seedInstance).getClass();
        return new DisableAccountMembersInjector(this.appComponent);
    }
}
