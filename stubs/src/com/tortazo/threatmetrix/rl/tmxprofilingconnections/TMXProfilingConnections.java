/* Stand-in for the device-profiling SDK's connection settings (see TMXProfiling). */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import java.util.concurrent.TimeUnit;

public class TMXProfilingConnections {
    long timeoutMillis;
    int retryTimes;

    public TMXProfilingConnections setConnectionTimeout(long time, TimeUnit unit) { timeoutMillis = unit.toMillis(time); return this; }
    public TMXProfilingConnections setRetryTimes(int times) { retryTimes = times; return this; }
}
