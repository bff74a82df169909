/*
 * Dagger factory producing Cardinal3DSManager: get() reads the context, ErrorLogger and ConfigStub
 * providers and passes their values to newInstance(). newInstance() also serves callers that
 * already hold the values, and create() only wraps the three providers.
 */
package app.cardinal;

import android.content.Context;

import app.config.ConfigStub;
import app.config.ErrorLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReporterFactory implements Factory<Cardinal3DSManager> {
    private final Provider<ConfigStub> buildConfigWrapperProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ErrorLogger> crashlyticsWrapperProvider;

    public CrashReporterFactory(Provider<Context> contextProvider, Provider<ErrorLogger> crashlyticsWrapperProvider, Provider<ConfigStub> buildConfigWrapperProvider) {
        this.contextProvider = contextProvider;
        this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
        this.buildConfigWrapperProvider = buildConfigWrapperProvider;
    }

    public static CrashReporterFactory create(Provider<Context> provider, Provider<ErrorLogger> provider2, Provider<ConfigStub> provider3) {
        return new CrashReporterFactory(provider, provider2, provider3);
    }

    public static Cardinal3DSManager newInstance(Context context, ErrorLogger errorLogger, ConfigStub configStub) {
        return new Cardinal3DSManager(context, errorLogger, configStub);
    }

    @Override
    public Cardinal3DSManager get() {
        // Nothing is cached: each call asks all three providers again and builds a new manager, so
        // any sharing must come from the providers' own scoping.
        return newInstance(this.contextProvider.get(), this.crashlyticsWrapperProvider.get(), this.buildConfigWrapperProvider.get());
    }
}
