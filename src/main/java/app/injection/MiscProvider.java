/*
 * Supplies one of three values by index: the installations API held by an AppDependencies
 * delegate, a new DateTime, or a new TMXProfilingConnections set up for ThreatMetrix profiling.
 * The delegate must be of the type its branch casts to, or get() throws ClassCastException.
 */
package app.injection;

import app.di.AppModule;

import app.di.StabilityMarkerB;

import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public final class MiscProvider implements dagger.internal.Factory {
    public final int index;
    public final Object delegate;

    // Constructor
    public MiscProvider(Object delegate, int index) {
        super();
        this.index = index;
        this.delegate = delegate;
    }

    // Virtual methods
    @Override
    public final Object get() {
        int i = this.index;
        Object delegate = this.delegate;
        switch (i) {
            case 0: {
                com.google.firebase.installations.FirebaseInstallationsApi configSettings = ((AppDependencies) delegate).settings;
                dagger.internal.Preconditions.checkNotNullFromProvides(configSettings);
                return configSettings;
            }
            case 1: {
                ((AppModule) delegate).getClass();
                // A new DateTime is made on each call, so it holds the current time at the moment
                // of injection rather than a shared instant.
                return new DateTime();
            }
            default: {
                StabilityMarkerB threatMetrixModule = (StabilityMarkerB) delegate;
                threatMetrixModule.getClass();
                TMXProfilingConnections tMXProfilingConnections = new TMXProfilingConnections();
                // Every new instance gets a 20 second connection timeout and a retry count of 3.
                tMXProfilingConnections.setConnectionTimeout(20, TimeUnit.SECONDS);
                tMXProfilingConnections.setRetryTimes(3);
                return tMXProfilingConnections;
            }
        }
    }
}
