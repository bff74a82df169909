/*
 * Sets a process-wide flag once a database action is reported, and merges that flag into tamper
 * codes fetched from TmxAuthenticator. dbAction sets the flag, and queryFlags ORs it into the code
 * for the given fingerprint. Nothing here clears the flag.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records whether a database action took place and adds it to the tamper flags.
 */
public final class ActionFlags{

    private ActionFlags(){}


    private static AtomicBoolean actionFlag = new AtomicBoolean(
            false);

    public static void dbAction() {
        // With the starting values, (1 + 51) * 51 = 2652, and 2652 % 2 is 0, so this branch is
        // skipped.
        if ((offsetA + counter) * counter % modulus != 0) {
            counter = 85;
            offsetA = getCheckValue();
        }
        actionFlag.set(true);
    }

    static public Long queryFlags(int fpCode) {
        long flags = TmxAuthenticator.getInstance().getTamperCode(fpCode);

        int checkValue = getCheckValue();
        if ((offsetA + checkValue) * checkValue % modulus != 0) {
            counter = 34;
            offsetA = getCheckValue();
        }

        if(actionFlag.get()) {
            // The 1L keeps the shift in long arithmetic, so bit 41 (0x20000000000) is set.
            flags = flags | 1L << 41;
        }

        return flags;
    }


 public static int counter = 51;
 public static int offsetA = 1;
 public static int modulus = 2;
 public static int getCheckValue(){
  return 10;
 }
 public static int expected;

 static {
  if ((offsetA + counter) * counter % modulus != expected) {
   counter = 79;
   expected = getCheckValue();
  }
 }
}
