/* Stand-in for the device-profiling SDK's callback interface (see TMXProfiling). */
package com.tortazo.threatmetrix.rl;

public interface TMXEndNotifier {
    void complete(TMXProfilingHandle.Result result);
}
