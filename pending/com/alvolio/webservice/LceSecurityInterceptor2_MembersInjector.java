/*
 * Sets deviceHelper on a LceSecurityInterceptor2 from a provider, calling the provider's get once
 * for each injectMembers call.
 */
package com.alvolio.webservice;

import b.a_2;

import com.alvolio.util.helpers.DeviceHelper;

public final class LceSecurityInterceptor2_MembersInjector implements a_2<LceSecurityInterceptor2> {
    private final javax.a.a_2<DeviceHelper> deviceHelperProvider;

    public LceSecurityInterceptor2_MembersInjector(javax.a.a_2<DeviceHelper> deviceHelperProvider) {
        this.deviceHelperProvider = deviceHelperProvider;
    }

    public static a_2<LceSecurityInterceptor2> create(javax.a.a_2<DeviceHelper> deviceHelperProvider) {
        return new LceSecurityInterceptor2_MembersInjector(deviceHelperProvider);
    }

    @Override
    public void injectMembers(final LceSecurityInterceptor2 instance) {
        injectDeviceHelper(instance, deviceHelperProvider.get());
    }

    /**
     * Writes the package-private field directly, so the interceptor has to stay in this package.
     */
    public static void injectDeviceHelper(final LceSecurityInterceptor2 instance, final DeviceHelper deviceHelper) {
        instance.deviceHelper = deviceHelper;
    }
}
