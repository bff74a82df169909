/*
 * Dagger factory that builds one of two objects, chosen by the providerIndex fixed at
 * construction. get() reads the first, second and third providers in that order, passes their
 * values to the chosen constructor and builds a new object on every call.
 */
package app.allevex;

import android.content.Context;

import app.config.DeviceInfo;
import app.device.DeviceInfoProvider;
import app.prefs.PreferenceStore;

import com.alvolio.webservice.ApiCallManager;
import com.alvolio.webservice.LceMobileService;
import com.alvolio.webservice.RequestHeaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceProviderSwitch implements Factory {
    public final int providerIndex;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * The order of these parameters sets the constructor argument order in get(). provider2 is
     * declared as a Factory, which Dagger defines as a Provider, so it fits the same field type.
     */
    public ServiceProviderSwitch(Provider provider, Factory provider2, Provider provider3, int i) {
        this.providerIndex = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        // The locals are named in reverse: provider3 holds firstProvider, and provider holds
        // thirdProvider.
        int i = this.providerIndex;
        Provider provider = this.thirdProvider;
        Provider provider2 = this.secondProvider;
        Provider provider3 = this.firstProvider;
        // Index 0 yields AlleVexRepository, and every other value, including negatives,
        // yields DeviceInfoProvider. The three providers must supply the types cast below for the
        // chosen index, or get() throws ClassCastException.
        switch (i) {
            case 0:
                ApiCallManager apiCallManager = (ApiCallManager) provider3.get();
                LceMobileService lceMobileService = (LceMobileService) provider2.get();
                RequestHeaderProvider requestHeaderProvider = (RequestHeaderProvider) provider.get();
                return new AlleVexRepository(apiCallManager, lceMobileService, requestHeaderProvider);
            default:
                Context context = (Context) provider3.get();
                DeviceInfo deviceInfo = (DeviceInfo) provider2.get();
                PreferenceStore preferenceStore = (PreferenceStore) provider.get();
                return new DeviceInfoProvider(context, deviceInfo, preferenceStore);
        }
    }
}
