/* Stand-in for the device-profiling SDK's public TMXProfiling: no profiling server can be reached
 * here, so a profile request hands back its session result at once: OK with the given session id
 * once init has had an org id, else the status saying the SDK isn't set up. */
package com.tortazo.threatmetrix.rl;

public class TMXProfiling {
    private static final TMXProfiling INSTANCE = new TMXProfiling();
    private TMXConfig config;

    public static TMXProfiling getInstance() { return INSTANCE; }

    public void init(TMXConfig config) {
        if (config == null || config.context == null) throw new IllegalArgumentException("TMXConfig needs a context");
        this.config = config;
    }

    public TMXProfilingHandle profile(String sessionId, TMXEndNotifier notifier) {
        TMXStatusCode status = config == null || config.orgId.isEmpty() ? TMXStatusCode.TMX_NotYet : TMXStatusCode.TMX_OK;
        TMXProfilingHandle.Result result = new TMXProfilingHandle.Result(sessionId, status);
        if (notifier != null) notifier.complete(result);
        return new TMXProfilingHandle(result);
    }
}
