package app.injection;

import app.di.AppModule;

import com.google.android.datatransport.TransportFactory;

public final class ConfigSourceProvider implements dagger.internal.Factory {
    public final int index;
    public final Object delegate;

    // Constructor
    public ConfigSourceProvider(Object delegate, int index) {
        super();
        this.index = index;
        this.delegate = delegate;
    }

    // Virtual methods
    @Override
    public final Object get() {
        Object object0;
        int i = this.index;
        Object delegate = this.delegate;
        // Index 0 returns the session provider itself, not a value from it. Any other index
        // expects an AppModule delegate and returns the default EventBus.
        switch (i) {
            case 0: {
                com.google.firebase.inject.Provider<TransportFactory> sessionProvider = ((AppDependencies) delegate).sessionProvider;
                dagger.internal.Preconditions.checkNotNullFromProvides(sessionProvider);
                object0 = sessionProvider;
                break;
            }
            default: {
                ((AppModule) delegate).getClass();
                object0 = org.greenrobot.eventbus.EventBus.getDefault();
            }
        }
        return object0;
    }
}
