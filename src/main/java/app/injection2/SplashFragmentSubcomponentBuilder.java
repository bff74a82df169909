/*
 * Built with a StartUpActivityComponent, it supplies SplashFragment injectors: each create call
 * checks that the fragment is not null, then returns a new SplashFragmentInjector bound to the
 * AppComponent.
 */
package app.injection2;

import com.alvolio.startup.SplashFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class SplashFragmentSubcomponentBuilder implements AndroidInjector.Factory<SplashFragment> {
    public final AppComponent appComponent;

    public SplashFragmentSubcomponentBuilder(AppComponent appComponent, StartUpActivityComponent startUpActivityComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public AndroidInjector<SplashFragment> create(SplashFragment instance) {
        // A null fragment throws NullPointerException here.
        Preconditions.checkNotNull(instance);
        return new SplashFragmentInjector(this.appComponent);
    }
}
