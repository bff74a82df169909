package com.tortazo.threatmetrix.auth;

import androidx.compose.foundation.text.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Resolves target classes and methods at runtime from decoded names and invokes them reflectively.
 */
public class ReflectiveBootstrap {

    private static boolean hasPendingCheck;
    private static String sessionId;
    private static String sessionToken;

    public static int getBaseline() {
        return 0;
    }

    public static int getStepSize() {
        return 2;
    }

    public static int getSeed() {
        return 57;
    }

    /**
     * Checks the counters against a reflectively resolved value, resets them on mismatch,
     * then invokes a resolved static method.
     */
    private static void initState() {
        try {
            int multiplier = ReflectiveBootstrap.multiplier;
            Method seedMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(ConstantTableA.getSeed() ^ 0x176bc8b6), (char)(ConstantTableA.getSeed() ^ 0x176bc897))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SplitMixSeed.getSeed() ^ 0xb61d9318), (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff5)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = seedMethod.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            } catch (Exception ex) {
                throw ex;
            }
            int sum = ((Integer) result) + multiplier;
            int currentMultiplier = ReflectiveBootstrap.multiplier;
            int modulus = ReflectiveBootstrap.modulus;
            int remainder = sum * currentMultiplier % modulus;
            int expectedRemainder = ReflectiveBootstrap.expectedRemainder;
            if (remainder != expectedRemainder) {
                int c = a_2.c(offset, currentMultiplier, currentMultiplier, modulus);
                if (c != expectedRemainder) {
                    ReflectiveBootstrap.multiplier = 58;
                    ReflectiveBootstrap.expectedRemainder = 86;
                }
                Method resetMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftGenerator.getSeed() ^ 0xfb971f31), (char)(ConstantTableA.getSeed() ^ 0x176bc896))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SplitMixSeed.getSeed() ^ 0xb61d9385), (char)(SplitMixSeed.getSeed() ^ 0xb61d93fa)));
                Object[] resetArgs = new Object[0];
                Object resetResult;
                try {
                    resetResult = resetMethod.invoke(null, resetArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                } catch (Exception ex) {
                    throw ex;
                }
                ReflectiveBootstrap.multiplier = ((Integer) resetResult);
                ReflectiveBootstrap.expectedRemainder = 44;
            }
            Method targetMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(ConstantTableA.getSeed() ^ 0x176bc872), (char)(ConstantTableD.getSeed() ^ 0xfddfbe90), (char)(ConstantTableD.getSeed() ^ 0xfddfbe4c))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(ConstantTableA.getSeed() ^ 0x176bc895), (char)(SplitMixSeed.getSeed() ^ 0xb61d934e), (char)(0x176bc895 ^ ConstantTableA.getSeed())));
            Object[] targetArgs = new Object[0];
            try {
                targetMethod.invoke(null, targetArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            } catch (Exception ex) {
                throw ex;
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Reloads the multiplier and expected remainder when the counter check fails.
     */
    private static void loadCounters() throws Throwable {
        int multiplier = ReflectiveBootstrap.multiplier;
        if ((offset + multiplier) * multiplier % modulus != expectedRemainder) {
            Method method = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SplitMixSeed.getSeed() ^ 0xb61d9369), (char)(ConstantTableD.getSeed() ^ 0xfddfbec7), (char)(SplitMixSeed.getSeed() ^ 0xb61d93fc))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SplitMixSeed.getSeed() ^ 0xb61d9355), (char)(ConstantTableD.getSeed() ^ 0xfddfbe47)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            ReflectiveBootstrap.multiplier = ((Integer) result);
            Method remainderMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftGenerator.getSeed() ^ 0xfb971fc4), (char)(ConstantTableD.getSeed() ^ 0xfddfbe49))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(ConstantTableD.getSeed() ^ 0xfddfbe71), (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff7)));
            Object[] remainderArgs = new Object[0];
            Object remainderResult;
            try {
                remainderResult = remainderMethod.invoke(null, remainderArgs);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            }
            expectedRemainder = ((Integer) remainderResult);
        }
    }

    /**
     * Invokes a resolved check and, depending on its boolean result, one of two resolved declared methods.
     */
    public static void runVerification() {
        try {
            Method method = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SplitMixSeed.getSeed() ^ 0xb61d9382), (char)(SplitMixSeed.getSeed() ^ 0xb61d931d), (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff5))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(SplitMixSeed.getSeed() ^ 0xb61d9347), (char)(XorShiftGenerator.getSeed() ^ 0xfb971fab), (char)(ConstantTableD.getSeed() ^ 0xfddfbe4b)));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException ex) {
                throw ex.getCause();
            } catch (Exception ex) {
                throw ex;
            }
            boolean checkResult = ((Boolean) result);
            int multiplier = ReflectiveBootstrap.multiplier;
            int offset = ReflectiveBootstrap.offset;
            if ((multiplier + offset) * multiplier % modulus != 0) {
                ReflectiveBootstrap.multiplier = 24;
                Method remainderMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(ConstantTableA.getSeed() ^ 0x176bc825), (char)(SplitMixSeed.getSeed() ^ 0xb61d93f8))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(ConstantTableD.getSeed() ^ 0xfddfbe5f), (char)(XorShiftGenerator.getSeed() ^ 0xfb971f65), (char)(SplitMixSeed.getSeed() ^ 0xb61d93fb)));
                Object[] remainderArgs = new Object[0];
                Object remainderResult;
                try {
                    remainderResult = remainderMethod.invoke(null, remainderArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                expectedRemainder = ((Integer) remainderResult);
            }
            if ((multiplier + offset) * ReflectiveBootstrap.multiplier % modulus != expectedRemainder) {
                ReflectiveBootstrap.multiplier = 31;
                expectedRemainder = 16;
            }
            if (checkResult) {
                Method targetMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(ConstantTableA.getSeed() ^ 0x176bc8d4), (char)(ConstantTableD.getSeed() ^ 0xfddfbe4f))).getDeclaredMethod(StringDecoder.decodeWithThreeKeys("", (char)(ConstantTableD.getSeed() ^ 0xfddfbedf), (char)(SplitMixSeed.getSeed() ^ 0xb61d933c), (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff2)));
                Object[] targetArgs = new Object[0];
                try {
                    targetMethod.invoke(null, targetArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                } catch (Exception ex) {
                    throw ex;
                }
            } else {
                Method targetMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftGenerator.getSeed() ^ 0xfb971fab), (char)(SplitMixSeed.getSeed() ^ 0xb61d9304), (char)(ConstantTableA.getSeed() ^ 0x176bc890))).getDeclaredMethod(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftGenerator.getSeed() ^ 0xfb971f4c), (char)(SplitMixSeed.getSeed() ^ 0xb61d9388), (char)(ConstantTableA.getSeed() ^ 0x176bc897)));
                Object[] targetArgs = new Object[0];
                try {
                    targetMethod.invoke(null, targetArgs);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                } catch (Exception ex) {
                    throw ex;
                }
            }
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Invokes a resolved method, then either submits the stored session values or runs a fallback;
     * an exception raised on the way is passed to a resolved handler.
     */
    public static void runSecondaryCheck() throws Throwable {
        Method method = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SplitMixSeed.getSeed() ^ 0xb61d937a), (char)(ConstantTableA.getSeed() ^ 0x176bc86a), (char)(SplitMixSeed.getSeed() ^ 0xb61d93fa))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(ConstantTableD.getSeed() ^ 0xfddfbe05), (char)(ConstantTableD.getSeed() ^ 0xfddfbe47)));
        Object[] args = new Object[0];
        Exception failure;
        failed: {
            boolean pending;
            try {
                try {
                    method.invoke(null, args);
                } catch (InvocationTargetException ex) {
                    throw ex.getCause();
                }
                pending = hasPendingCheck;
            } catch (Exception ex) {
                failure = ex;
                break failed;
            }
            if (pending) {
                int multiplier = ReflectiveBootstrap.multiplier;
                if ((offset + multiplier) * multiplier % modulus != expectedRemainder) {
                    Method multiplierMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(ConstantTableA.getSeed() ^ 0x176bc81f), (char)(XorShiftGenerator.getSeed() ^ 0xfb971fa5), (char)(ConstantTableA.getSeed() ^ 0x176bc892))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftGenerator.getSeed() ^ 0xfb971f59), (char)(ConstantTableA.getSeed() ^ 0x176bc808), (char)(SplitMixSeed.getSeed() ^ 0xb61d93f9)));
                    Object[] multiplierArgs = new Object[0];
                    Object multiplierResult;
                    try {
                        multiplierResult = multiplierMethod.invoke(null, multiplierArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    ReflectiveBootstrap.multiplier = ((Integer) multiplierResult);
                    Method remainderMethod = Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(ConstantTableD.getSeed() ^ 0xfddfbe6e), (char)(ConstantTableD.getSeed() ^ 0xfddfbe4b))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(ConstantTableA.getSeed() ^ 0x176bc861), (char)(ConstantTableA.getSeed() ^ 0x176bc8f3), (char)(SplitMixSeed.getSeed() ^ 0xb61d93fd)));
                    Object[] remainderArgs = new Object[0];
                    Object remainderResult;
                    try {
                        remainderResult = remainderMethod.invoke(null, remainderArgs);
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                    expectedRemainder = ((Integer) remainderResult);
                    int currentMultiplier = ReflectiveBootstrap.multiplier;
                    if ((offset + currentMultiplier) * currentMultiplier % modulus != 0) {
                        ReflectiveBootstrap.multiplier = 1;
                        Method resetMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(SplitMixSeed.getSeed() ^ 0xb61d9314), (char)(XorShiftGenerator.getSeed() ^ 0xfb971fab), (char)(ConstantTableA.getSeed() ^ 0x176bc895))).getMethod(StringDecoder.decodeWithThreeKeys("", (char)(XorShiftGenerator.getSeed() ^ 0xfb971fe3), (char)(XorShiftGenerator.getSeed() ^ 0xfb971f43), (char)(SplitMixSeed.getSeed() ^ 0xb61d93fb)));
                        Object[] resetArgs = new Object[0];
                        Object resetResult;
                        try {
                            resetResult = resetMethod.invoke(null, resetArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getCause();
                        }
                        expectedRemainder = ((Integer) resetResult);
                    }
                }
                String sessionInformation = sessionId;
                String sessionToken = ReflectiveBootstrap.sessionToken;
                String sessionHeaders = null;
                Object[] sessionArgs = new Object[] { sessionInformation, sessionToken, sessionHeaders };
                Method sessionMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(ConstantTableA.getSeed() ^ 0x176bc800), (char)(XorShiftGenerator.getSeed() ^ 0xfb971f81), (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff5))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(SplitMixSeed.getSeed() ^ 0xb61d93cd), (char)(SplitMixSeed.getSeed() ^ 0xb61d93ff)), Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(SplitMixSeed.getSeed() ^ 0xb61d93cf), (char)(0xfddfbe4b ^ ConstantTableD.getSeed()))), Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftGenerator.getSeed() ^ 0xfb971fb9), (char)(SplitMixSeed.getSeed() ^ 0xb61d93fe))), Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(XorShiftGenerator.getSeed() ^ 0xfb971fed), (char)(0x176bc892 ^ ConstantTableA.getSeed()))));
                try {
                    try {
                        sessionMethod.invoke(null, sessionArgs);
                        return;
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                } catch (Exception ex) {
                    failure = ex;
                }
            } else {
                Method fallbackMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(ConstantTableD.getSeed() ^ 0xfddfbe24), (char)(ConstantTableA.getSeed() ^ 0x176bc843), (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff4))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(ConstantTableD.getSeed() ^ 0xfddfbe30), (char)(0xfddfbe4b ^ ConstantTableD.getSeed())));
                Object[] fallbackArgs = new Object[0];
                try {
                    try {
                        fallbackMethod.invoke(null, fallbackArgs);
                        return;
                    } catch (InvocationTargetException ex) {
                        throw ex.getCause();
                    }
                } catch (Exception ex) {
                    failure = ex;
                }
            }
        }
        // Pass the caught exception to the resolved handler
        Method handlerMethod = Class.forName(StringDecoder.decodeWithThreeKeys("", (char)(ConstantTableA.getSeed() ^ 0x176bc837), (char)(XorShiftGenerator.getSeed() ^ 0xfb971f05), (char)(ConstantTableA.getSeed() ^ 0x176bc893))).getMethod(StringDecoder.decodeWithTwoKeys("", (char)(ConstantTableD.getSeed() ^ 0xfddfbe63), (char)(XorShiftGenerator.getSeed() ^ 0xfb971ff1)), Class.forName(StringDecoder.decodeWithTwoKeys("", (char)(ConstantTableA.getSeed() ^ 0x176bc8d6), (char)(ConstantTableA.getSeed() ^ 0x176bc897))));
        Object[] handlerArgs = new Object[] { failure };
        try {
            handlerMethod.invoke(null, handlerArgs);
        } catch (InvocationTargetException ex) {
            throw ex.getCause();
        }
    }

    public static int getUnit() {
        return 1;
    }

    private static void emptyHookA() {
    }

    private static void emptyHookB() {
    }

    private static void emptyHookC() {
    }

    /**
     * Throws the given throwable without requiring it to be declared.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static int multiplier = 99;

    public static int modulus = 2;

    public static int expectedRemainder;

    public static int offset = 1;

}
