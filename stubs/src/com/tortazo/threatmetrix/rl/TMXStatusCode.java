/* Stand-in for the device-profiling SDK's status codes (see TMXProfiling). */
package com.tortazo.threatmetrix.rl;

public enum TMXStatusCode {
    TMX_OK("Okay"),
    TMX_NotYet("Not yet set up"),
    TMX_ConnectionError("Connection error");

    private final String desc;

    TMXStatusCode(String desc) { this.desc = desc; }

    public String getDesc() { return desc; }
}
