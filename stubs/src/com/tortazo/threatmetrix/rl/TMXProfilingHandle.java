/* Stand-in for the device-profiling SDK's handle and result of one profile request (see TMXProfiling). */
package com.tortazo.threatmetrix.rl;

public class TMXProfilingHandle {
    private final Result result;

    TMXProfilingHandle(Result result) { this.result = result; }

    public String getSessionID() { return result.getSessionID(); }

    public static class Result {
        private final String sessionID;
        private final TMXStatusCode status;

        public Result(String sessionID, TMXStatusCode status) {
            this.sessionID = sessionID;
            this.status = status;
        }

        public String getSessionID() { return sessionID; }
        public TMXStatusCode getStatus() { return status; }
    }
}
