/*
 * Supplies NitViewModel instances to the injection graph. The constructor stores six providers,
 * and get() takes one value from each and passes them to newInstance, which calls the NitViewModel
 * constructor. Each get() call builds a new NitViewModel and asks every provider again, so
 * whatever scoping the providers apply decides whether dependencies are shared between view
 * models. The NitRequestHelper input has the same type that StoreDeviceFactory produces.
 */
package app.injection5;

import com.alvolio.util.ResourceUtil;

import app.checkout.CheckoutRepository;

import app.device.DeviceInfoProvider;

import app.delivery.CoroutinesDispatcherProvider;

import app.remoteconfig.RemoteConfigHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutViewModelFactory implements Factory<NitViewModel> {
    /**
     * Providers are kept instead of values so that nothing is resolved when the factory is built,
     * only when get() runs.
     */
    private final Provider<ResourceUtil> resourceUtilProvider;
    private final Provider<CheckoutRepository> checkoutRepositoryProvider;
    private final Provider<NitRequestHelper> nitRequestHelperProvider;
    private final Provider<DeviceInfoProvider> deviceHelperProvider;
    private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;
    private final Provider<CoroutinesDispatcherProvider> dispatcherProvider;

    public CheckoutViewModelFactory(Provider<ResourceUtil> resourceUtilProvider, Provider<CheckoutRepository> checkoutRepositoryProvider, Provider<NitRequestHelper> nitRequestHelperProvider, Provider<DeviceInfoProvider> deviceHelperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
        this.resourceUtilProvider = resourceUtilProvider;
        this.checkoutRepositoryProvider = checkoutRepositoryProvider;
        this.nitRequestHelperProvider = nitRequestHelperProvider;
        this.deviceHelperProvider = deviceHelperProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public NitViewModel get() {
        // Providers are resolved left to right in newInstance's parameter order, and a provider
        // that throws ends the call before any view model exists.
        return newInstance(resourceUtilProvider.get(), checkoutRepositoryProvider.get(), nitRequestHelperProvider.get(), deviceHelperProvider.get(), remoteConfigHelperProvider.get(), dispatcherProvider.get());
    }

    /**
     * Static path equal to the constructor, so callers can build the factory without naming the
     * constructor.
     */
    public static CheckoutViewModelFactory create(Provider<ResourceUtil> resourceUtilProvider, Provider<CheckoutRepository> checkoutRepositoryProvider, Provider<NitRequestHelper> nitRequestHelperProvider, Provider<DeviceInfoProvider> deviceHelperProvider, Provider<RemoteConfigHelper> remoteConfigHelperProvider, Provider<CoroutinesDispatcherProvider> dispatcherProvider) {
        return new CheckoutViewModelFactory(resourceUtilProvider, checkoutRepositoryProvider, nitRequestHelperProvider, deviceHelperProvider, remoteConfigHelperProvider, dispatcherProvider);
    }

    /**
     * Builds the view model from ready values without providers. get() delegates here, so both
     * paths construct it the same way.
     */
    public static NitViewModel newInstance(ResourceUtil resourceUtil, CheckoutRepository checkoutRepository, NitRequestHelper nitRequestHelper, DeviceInfoProvider deviceHelper, RemoteConfigHelper remoteConfigHelper, CoroutinesDispatcherProvider dispatcher) {
        return new NitViewModel(resourceUtil, checkoutRepository, nitRequestHelper, deviceHelper, remoteConfigHelper, dispatcher);
    }
}
