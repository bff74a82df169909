/*
 * Injects a CountrySelectFragment with the shared LocaleManager.INSTANCE. Before the assignment,
 * that manager is passed through wrapContext with the application context. The app component
 * supplies the context and is also queried for its API client and session cache.
 */
package app.injection2;

import android.content.Context;
import com.alvolio.startup.CountrySelectFragment;
import dagger.android.AndroidInjector;
import app.factory.LocaleManager;

public final class CountrySelectSubcomponent implements AndroidInjector {
    public final AppComponent appComponent;

    public CountrySelectSubcomponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        CountrySelectFragment fragment = (CountrySelectFragment) obj;
        // Fetched first because wrapContext below needs it.
        Context context = this.appComponent.getAppContext();
        // Module provider inlined: the shared locale manager is initialised with the app context before use.
        this.appComponent.appModule.getClass();
        // A single shared instance, so every CountrySelectFragment injected here receives the same
        // manager.
        LocaleManager localeManager = LocaleManager.INSTANCE;
        localeManager.getClass();
        // Runs before the fragment field is set, so the context is applied before the fragment can
        // hold the manager.
        LocaleManager.wrapContext(context);
        fragment.localeManager = localeManager;
        this.appComponent.getApiClient();
        this.appComponent.sessionCacheProvider.get();
    }
}
