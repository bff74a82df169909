/*
 * Checks a CreateAccountFragment seed and returns a CreateAccountMembersInjector that reads only
 * the app graph.
 */
package app.injection2;

import com.alvolio.account.CreateAccountFragment;

import dagger.android.AndroidInjector;

public final class CreateAccountInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CreateAccountInjectorFactory(AppComponent appComponent, MainNavigationSubcomponent mainNavigationSubcomponent) {
        this.appComponent = appComponent;
    }

    /**
     * The seed is only type-checked and is not passed on; each call builds a new injector.
     */
    @Override
    public final AndroidInjector create(Object seedInstance) {
        ((CreateAccountFragment) seedInstance).getClass();
        return new CreateAccountMembersInjector(this.appComponent);
    }
}
