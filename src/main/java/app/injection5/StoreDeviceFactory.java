/*
 * Builds NitRequestHelper from a Store, an AccountManager and a DeviceInfoProvider. Each value is
 * taken from its provider on every get() call and handed to newInstance.
 */
package app.injection5;

import com.alvolio.data.Store;
import com.alvolio.util.AccountManager;

import app.device.DeviceInfoProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreDeviceFactory implements Factory<NitRequestHelper> {
    private final Provider<Store> storeProvider;
    /**
     * Holds the AccountManager provider, which create passes in as its accountManagerProvider
     * argument.
     */
    private final Provider<AccountManager> accountUtilProvider;
    private final Provider<DeviceInfoProvider> deviceHelperProvider;

    public StoreDeviceFactory(Provider<Store> storeProvider, Provider<AccountManager> accountUtilProvider, Provider<DeviceInfoProvider> deviceHelperProvider) {
        this.storeProvider = storeProvider;
        this.accountUtilProvider = accountUtilProvider;
        this.deviceHelperProvider = deviceHelperProvider;
    }

    @Override
    public NitRequestHelper get() {
        // Each call constructs a new helper, and no instance is cached here.
        return newInstance(storeProvider.get(), accountUtilProvider.get(), deviceHelperProvider.get());
    }

    public static StoreDeviceFactory create(Provider<Store> storeProvider, Provider<AccountManager> accountManagerProvider, Provider<DeviceInfoProvider> deviceInfoProvider) {
        return new StoreDeviceFactory(storeProvider, accountManagerProvider, deviceInfoProvider);
    }

    /**
     * Shared construction path for get() and for callers that already hold plain values.
     */
    public static NitRequestHelper newInstance(Store store, AccountManager accountManager, DeviceInfoProvider deviceInfoProvider) {
        return new NitRequestHelper(store, accountManager, deviceInfoProvider);
    }
}
