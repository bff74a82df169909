/*
 * Sets a SplashFragment's customizationHelper from the AppComponent's session-cache provider. It
 * then gathers the inputs for CacheHelperProvider.provideCacheHelper: the component's appModule,
 * new dispatcher and date-range helpers, and the app Context. Finally it reads the resource-util
 * provider.
 */
package app.injection2;

import android.content.Context;

import com.alvolio.startup.SplashFragment;
import com.alvolio.util.DateRangeChecker;
import com.alvolio.util.ResourceUtil;

import app.di.CacheHelperProvider;
import app.delivery.CoroutinesDispatcherProvider;
import dagger.android.AndroidInjector;

public final class SplashFragmentInjector implements AndroidInjector<SplashFragment> {
    public final AppComponent appComponent;

    public SplashFragmentInjector(AppComponent appComponent2) {
        this.appComponent = appComponent2;
    }

    @Override
    public void inject(SplashFragment instance) {
        instance.customizationHelper = this.appComponent.sessionCacheProvider.get();
        // These two helpers are created new on every inject call rather than taken from an
        // AppComponent provider.
        CoroutinesDispatcherProvider dispatcherProvider = new CoroutinesDispatcherProvider();
        DateRangeChecker dateRangeChecker = new DateRangeChecker();
        Context appContext = this.appComponent.getAppContext();
        // The order matters only in that all four arguments must exist before this call.
        CacheHelperProvider.provideCacheHelper(this.appComponent.appModule, dispatcherProvider, dateRangeChecker, appContext);
        ResourceUtil resourceUtil = this.appComponent.resourceUtilProvider.get();
    }
}
