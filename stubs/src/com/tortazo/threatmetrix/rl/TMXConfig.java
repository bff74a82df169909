/* Stand-in for the device-profiling SDK's public TMXConfig (the SDK's public classes can't be had;
 * its internals sit in com/tortazo). Holds the settings the app gives it. */
package com.tortazo.threatmetrix.rl;

import android.content.Context;
import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections;
import java.util.concurrent.TimeUnit;

public class TMXConfig {
    Context context;
    String orgId = "";
    String fpServer = "";
    long screenOffTimeoutMillis;
    TMXProfilingConnections connections;

    public TMXConfig setContext(Context context) { this.context = context; return this; }
    public TMXConfig setOrgId(String orgId) { this.orgId = orgId; return this; }
    public TMXConfig setFPServer(String fpServer) { this.fpServer = fpServer; return this; }
    public TMXConfig setScreenOffTimeout(long time, TimeUnit unit) { screenOffTimeoutMillis = unit.toMillis(time); return this; }
    public TMXConfig setProfilingConnections(TMXProfilingConnections connections) { this.connections = connections; return this; }
}
