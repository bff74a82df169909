/*
 * Gathers one dependency from each of eight providers, which the constructor fixes once, and
 * passes them in a fixed order to the AlleVexViewModel constructor. All eight fields are final and
 * public, and get() reads them in declaration order.
 */
package app.allevex;

import app.cart.CartState;
import app.delivery.CoroutinesDispatcherProvider;
import app.delivery.LocaleModule;
import app.device.DeviceInfoProvider;
import app.order.OrderRepository;
import app.prefs.PreferenceStore;
import app.remoteconfig.RemoteConfigHelper;

import events.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

import modules.CartStateFactory;

/**
 * Builds a new AlleVexViewModel on every get(), pulling each dependency fresh from its
 * provider at that moment.
 */
public final class ComponentFactory implements Factory {
    public final Provider<AlleVexUseCase> alleVexUseCaseProvider;
    public final Provider<RemoteConfigHelper> remoteConfigHelperProvider;
    public final Provider<OrderRepository> orderRepositoryProvider;
    public final Provider<PreferenceStore> preferenceStoreProvider;
    public final Provider<CartState> cartStateProvider;
    public final Provider<EventBus> eventBusProvider;
    public final Provider<CoroutinesDispatcherProvider> dispatchersProvider;
    public final Provider<DeviceInfoProvider> deviceInfoProviderProvider;

    /**
     * The dispatchers provider is not a parameter: it is always the shared LocaleModule instance.
     * deviceInfoProviderProvider must be a ServiceProviderSwitch built with a nonzero index. With
     * index 0 it returns a AlleVexRepository, and get() then fails with ClassCastException.
     */
    public ComponentFactory(Provider alleVexUseCaseProvider, Provider remoteConfigHelperProvider, Provider orderRepositoryProvider, Provider preferenceStoreProvider, CartStateFactory cartStateProvider, Provider eventBusProvider, ServiceProviderSwitch deviceInfoProviderProvider) {
        LocaleModule localeModule = LocaleModule.LocaleModuleHolder.INSTANCE;
        // The parameters are raw Provider types, so a provider of the wrong type is accepted here.
        // It only fails later, in get(), with ClassCastException when its result is assigned to
        // the typed local.
        this.alleVexUseCaseProvider = alleVexUseCaseProvider;
        this.remoteConfigHelperProvider = remoteConfigHelperProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        // The CartStateFactory is stored as a Provider of CartState, so what its get() returns
        // must be a CartState.
        this.cartStateProvider = cartStateProvider;
        this.eventBusProvider = eventBusProvider;
        this.dispatchersProvider = localeModule;
        this.deviceInfoProviderProvider = deviceInfoProviderProvider;
    }

    /**
     * Nothing is null-checked or caught. If any provider throws, the exception propagates and no
     * view model is built; providers already called are not undone.
     */
    @Override
    public final Object get() {
        Provider<AlleVexUseCase> provider = this.alleVexUseCaseProvider;
        AlleVexUseCase alleVexUseCase = provider.get();
        RemoteConfigHelper remoteConfigHelper = this.remoteConfigHelperProvider.get();
        OrderRepository orderRepository = this.orderRepositoryProvider.get();
        PreferenceStore preferenceStore = this.preferenceStoreProvider.get();
        CartState cartState = this.cartStateProvider.get();
        EventBus eventBus = this.eventBusProvider.get();
        CoroutinesDispatcherProvider coroutinesDispatcherProvider = this.dispatchersProvider.get();
        DeviceInfoProvider deviceInfoProvider = this.deviceInfoProviderProvider.get();
        // The argument order must match the view model's parameters: the dispatcher provider goes
        // seventh and device info eighth.
        return new AlleVexViewModel(alleVexUseCase, remoteConfigHelper, orderRepository, preferenceStore, cartState, eventBus, coroutinesDispatcherProvider, deviceInfoProvider);
    }
}
