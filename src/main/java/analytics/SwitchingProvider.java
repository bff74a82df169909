/*
 * One Factory class that serves several bindings. Each instance holds an index and a delegate
 * provider. get() uses the index to pick which object to build from the delegate's value.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.alvolio.util.ResourceUtil;

import app.config.SiftDataChecker;
import dagger.internal.Factory;
import javax.inject.Provider;
import orderhistory.PastOrdersViewModel;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;

public final class SwitchingProvider implements Factory {
    public final int providerIndex;
    public final Provider delegateProvider;

    /**
     * The index is fixed for the life of the instance; the delegate must yield the type that the
     * chosen branch casts to, or get() throws ClassCastException.
     */
    public SwitchingProvider(Provider delegateProvider, int providerIndex) {
        this.providerIndex = providerIndex;
        this.delegateProvider = delegateProvider;
    }

    @Override
    public final Object get() {
        int index = providerIndex;
        Provider delegate = delegateProvider;

        // The index selects which object is built from the delegate's value.
        switch (index) {
            case 0: {
                Context context = (Context) delegate.get();
                return new KochavaTracker(context);
            }
            case 1: {
                SharedPreferences sharedPreferences = (SharedPreferences) delegate.get();
                return new PreferenceStore(sharedPreferences);
            }
            case 2: {
                ResourceUtil resourceUtil = (ResourceUtil) delegate.get();
                return new PastOrdersViewModel(resourceUtil);
            }
        }

        // Any index other than 0, 1 or 2, negative ones included, ends up here: the delegate must
        // then yield a RemoteConfigHelper, and a SiftDataChecker is built from it.
        RemoteConfigHelper remoteConfigHelper = (RemoteConfigHelper) delegate.get();
        return new SiftDataChecker(remoteConfigHelper);
    }
}
