package app.injection2;

import confirmorder.GuestCreateAccountFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class CreateAccountFactoryBuilder implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public CreateAccountFactoryBuilder(AppComponent appComponent, OrderConfirmationComponent orderConfirmationComponent) {
        this.appComponent = appComponent;
    }

    /**
     * A null fragment throws NullPointerException here. Each call builds a new
     * GuestCreateAccountFragmentInjector from the application component.
     */
    @Override
    public final AndroidInjector create(Object instance) {
        Preconditions.checkNotNull((GuestCreateAccountFragment) instance);
        return new GuestCreateAccountFragmentInjector(this.appComponent);
    }
}
