/*
 * Serves as the factory for DeepLinkActivity injectors: create checks that the activity is not
 * null, then returns a new DeepLinkActivityInjector bound to the stored AppComponent.
 */
package app.injection2;

import com.alvolio.common.deeplink.DeepLinkActivity;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class DeepLinkActivitySubcomponentBuilder implements AndroidInjector.Factory<DeepLinkActivity> {
    public final AppComponent appComponent;

    public DeepLinkActivitySubcomponentBuilder(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public AndroidInjector<DeepLinkActivity> create(DeepLinkActivity instance) {
        // A null activity throws NullPointerException here.
        Preconditions.checkNotNull(instance);
        return new DeepLinkActivityInjector(this.appComponent);
    }
}
