/* Stand-in for the Qualtrics SDK's targeting result (see Qualtrics). */
package com.qualtrics.digital;

public class TargetingResult {
    private final boolean passed;

    public TargetingResult(boolean passed) { this.passed = passed; }

    public boolean passed() { return passed; }
}
