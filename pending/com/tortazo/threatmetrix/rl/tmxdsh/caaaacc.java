/*
 * Calls a public static method, named by class and method strings, on a separate thread through
 * reflection, and picks the overload from what the setters stored: a Context if one is set,
 * otherwise a non-empty String, otherwise no arguments. Two private methods hold the work. One
 * loads the class and makes that call. The other records the thread id, passes the state field
 * through reflected static hooks around a reflected call on this object, reports a wrapped failure
 * of that call, and ends each routed exit by mixing state with the thread id and handing the
 * result to a finishing hook. run invokes a declared method of this object found by a name built
 * at run time, and the static int fields, shared by all instances, are compared and replaced by
 * every method around its main work; values set before start are visible on the new thread because
 * of the start happens-before rule, as none of these fields is volatile.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import android.content.Context;

import androidx.compose.foundation.text.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A thread that calls a static method, given by class and method name, through reflection.
 */
public class caaaacc extends Thread {
    /**
     * Shared by all instances and never reassigned in the shown code. Every parity check adds it
     * to opaqueSeed, so with the value 1 each check multiplies two consecutive ints.
     */
    public static int opaqueIncrement = 1;
    /**
     * Reassigned by several methods, either to fixed values such as 44, 77, 52, 18 and 33 or to
     * values returned by reflected getters. With the initial 97 the checks compute (97 + 1) * 97 =
     * 9506, and 9506 % 2 = 0.
     */
    public static int opaqueSeed = 97;
    /**
     * Defaults to 0, the value the parity checks yield while opaqueIncrement is 1 and
     * opaqueModulus is 2. Methods overwrite it with reflected getter results or with fixed values
     * such as 90, 93 and 52.
     */
    public static int opaqueRemainder;
    /**
     * With 2 here, n * (n + 1) % 2 is 0 for every int n. One of two consecutive ints is even, and
     * int overflow wraps modulo 2^32, which keeps parity.
     */
    public static int opaqueModulus = 2;
    /**
     * Set at the start of the state-hook driver to the id of whichever thread executes it, then
     * passed as the long argument of the hook calls.
     */
    private long threadId;
    /**
     * Null until setContext is called. When it is non-null the target is called with it, and the
     * String argument is not used at all.
     */
    private Context context;
    /**
     * Starts with the constructor value and is replaced in turn by the result of each reflected
     * hook, so its final value depends on every hook in the chain.
     */
    private int state;
    /**
     * Set to an empty string by the driver, but only after the reflected call on this object
     * returned normally.
     */
    private String className;
    /**
     * Set to an empty string by the driver later on the same success path, after the seed check;
     * failure exits leave it unchanged.
     */
    private String methodName;
    /**
     * Empty by default. Only a non-empty value selects the one-String overload, and only when no
     * context is set.
     */
    private String stringArgument;

    /**
     * Stores the names and the starting state without loading or checking the class, so a wrong
     * name fails only when the thread makes the call.
     */
    public caaaacc(int state, String className, String methodName) {
        this.state = state;
        this.className = className;
        this.methodName = methodName;
        // Empty rather than null, so the isEmpty test in the call path cannot meet null unless
        // setStringArgument stores one.
        stringArgument = "";
    }

    // Calls the target method with the context, with the string argument or without arguments.
    private void q007100710071qq0071() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException,
            IllegalAccessException {
        // Every throwable, checked or not, ends in the catch at the bottom and leaves through
        // sneakyThrow, so callers see the original throwable rather than a wrapper.
        try {
            // Loaded by name on each call. A missing class throws ClassNotFoundException before
            // any overload is chosen.
            Class<?> target = Class.forName(className);
            Object result;
            // The context takes precedence: when it is set, neither the String overload nor the
            // no-argument overload is tried.
            if (context != null) {
                // getMethod finds only public methods, and invoke with a null receiver works only
                // for a static method. A throw from the target arrives as
                // InvocationTargetException and passes through the outer catch unchanged.
                target.getMethod(methodName, Context.class).invoke(null, context);
                // After the target call, three ints are read from reflected no-argument getters
                // and combined as (addend + opaqueIncrement) * factor % divisor. That result
                // decides whether opaqueRemainder is replaced.
                Method addendGetter = Class.forName(StringDecoder.decodeTriple("",
                        (char) (PrimaryMask.value() ^ 0x98c3008),
                        (char) (PrimaryMask.value() ^ 0x98c3017),
                        (char) (SeedSource.nextSeed() ^ 0x37b93a43)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (PrimaryMask.value() ^ 0x98c300e),
                        (char) (SeedSource.nextSeed() ^ 0x37b93a45)));
                Object[] addendArgs = new Object[0];
                Object addend;
                try {
                    addend = addendGetter.invoke(null, addendArgs);
                } catch (InvocationTargetException e) {
                    // Rethrows the getter's own exception instead of the reflective wrapper. The
                    // outer catch then passes it on through sneakyThrow.
                    throw e.getCause();
                }
                // The getter must return an Integer: a null result throws NullPointerException
                // when unboxed, and another type throws ClassCastException.
                int sum = ((Integer) addend).intValue() + opaqueIncrement;
                Method factorGetter = Class.forName(StringDecoder.decodeTriple("",
                        (char) (SecondaryMask.value() ^ 0xbbe2934f),
                        (char) (PrimaryMask.value() ^ 0x98c3092),
                        (char) (PrimaryMask.value() ^ 0x98c300f)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (SeedSource.nextSeed() ^ 0x37b93ac7),
                        (char) (0x98c300e ^ PrimaryMask.value())));
                Object[] factorArgs = new Object[0];
                Object factor;
                try {
                    factor = factorGetter.invoke(null, factorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Plain int arithmetic, so a large product wraps around silently instead of
                // failing.
                int product = ((Integer) factor).intValue() * sum;
                Method divisorGetter = Class.forName(StringDecoder.decodeTriple("",
                        (char) (SecondaryMask.value() ^ 0xbbe293c8),
                        (char) (PrimaryMask.value() ^ 0x98c30af),
                        (char) (PrimaryMask.value() ^ 0x98c300f)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (SeedSource.nextSeed() ^ 0x37b93aea),
                        (char) (TertiaryMask.value() ^ 0x6550a92c),
                        (char) (PrimaryMask.value() ^ 0x98c300c)));
                Object[] divisorArgs = new Object[0];
                Object divisor;
                try {
                    divisor = divisorGetter.invoke(null, divisorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // A divisor of 0 throws ArithmeticException here. A match returns early and leaves
                // opaqueRemainder untouched. Example: getters returning 4, 5 and 3 give (4 + 1) *
                // 5 = 25 and 25 % 3 = 1. That differs from a remainder of 0, so the seed becomes
                // 44 and a fourth getter supplies the new remainder.
                if (product % ((Integer) divisor).intValue() == opaqueRemainder) {
                    return;
                }
                // Set before the fourth getter is read, so the new seed stays in place even if
                // that getter throws.
                caaaacc.opaqueSeed = 44;
                Method remainderGetter = Class.forName(StringDecoder.decodeTriple("",
                        (char) (SecondaryMask.value() ^ 0xbbe2938f),
                        (char) (PrimaryMask.value() ^ 0x98c30e4),
                        (char) (SecondaryMask.value() ^ 0xbbe29375)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (SecondaryMask.value() ^ 0xbbe2931c),
                        (char) (TertiaryMask.value() ^ 0x6550a912),
                        (char) (TertiaryMask.value() ^ 0x6550a966)));
                Object[] remainderArgs = new Object[0];
                try {
                    // This result becomes opaqueRemainder at the end of the try block, and the
                    // same Integer rules as for the other getters apply.
                    result = remainderGetter.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            } else {
                // Tested only after the context test failed. An empty string, including the
                // constructor default, falls through to the no-argument overload.
                if (!stringArgument.isEmpty()) {
                    // Returns at once, so the parity check below runs only for the no-argument
                    // overload.
                    target.getMethod(methodName, String.class).invoke(null, stringArgument);
                    return;
                }
                // Same lookup rules as the Context overload: the method must be public and static,
                // and the parameter list must match exactly, here an empty one.
                target.getMethod(methodName).invoke(null);
                int seed = caaaacc.opaqueSeed;
                // Uses the shared fields. With the initial seed 97 and increment 1 this is 98 * 97
                // = 9506.
                int product = (opaqueIncrement + seed) * seed;
                Method divisorGetter = Class.forName(StringDecoder.decodePair("",
                        (char) (TertiaryMask.value() ^ 0x6550a927),
                        (char) (SeedSource.nextSeed() ^ 0x37b93a46)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (PrimaryMask.value() ^ 0x98c3043),
                        (char) (PrimaryMask.value() ^ 0x98c3072),
                        (char) (TertiaryMask.value() ^ 0x6550a965)));
                Object[] divisorArgs = new Object[0];
                Object divisor;
                try {
                    divisor = divisorGetter.invoke(null, divisorArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                // Unlike the Context branch, this compares with 0, not with opaqueRemainder. 9506
                // % 2 = 0 would return here, while a divisor of 0 throws ArithmeticException.
                if (product % ((Integer) divisor).intValue() == 0) {
                    return;
                }
                // As in the Context branch, the seed is changed before the replacement remainder
                // is read.
                caaaacc.opaqueSeed = 77;
                Method remainderGetter = Class.forName(StringDecoder.decodePair("",
                        (char) (SecondaryMask.value() ^ 0xbbe2939a),
                        (char) (SecondaryMask.value() ^ 0xbbe29370)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (TertiaryMask.value() ^ 0x6550a990),
                        (char) (SecondaryMask.value() ^ 0xbbe29359),
                        (char) (TertiaryMask.value() ^ 0x6550a962)));
                Object[] remainderArgs = new Object[0];
                try {
                    result = remainderGetter.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
            // Reached only when the chosen branch did not return early, so result has been set by
            // one of the two remainder getters. A non-Integer value throws ClassCastException
            // here.
            opaqueRemainder = (Integer) result;
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler's flow analysis. sneakyThrow never
            // returns, and it throws the caught object itself.
            throw sneakyThrow(thrown);
        }
    }

    // Passes the state through reflected hooks, runs the target call and always finishes with the
    // state hooks; a failing target is reported, other exceptions are dropped.
    private void qq00710071qq0071() {
        // The labelled blocks route control. l3 receives an InvocationTargetException to report,
        // l4 an Exception that is dropped, l2 any other throwable, which is held, and l1 an
        // ordinary failure of a finishing hook call. Each of these exits runs the mixing and
        // finishing hooks before it returns or throws.
        try {
            // Set by the exits when the mixing or finishing hook call fails with an ordinary
            // exception, then thrown at the very end of the method.
            Exception pendingException;
            l1: {
                // Holds an error or other throwable caught on the main path. It is thrown only
                // after the l2 exit has run its mixing and finishing hooks successfully.
                Throwable pendingThrowable;
                l2: {
                    // Set from an InvocationTargetException met on the main path or unwrapped from
                    // a hook or target call. The l3 exit reports its target exception.
                    InvocationTargetException invocationFailure;
                    Exception rethrown;
                    l3: {
                        l4: {
                            int currentState;
                            // Receives exceptions that the l4 exit never reads, so they are
                            // dropped once that exit's hooks finish.
                            Exception ignored;
                            try {
                                try {
                                    try {
                                        if (false) {
                                            throw (InvocationTargetException) null;
                                        }
                                        // The id of the thread executing this method. The
                                        // following hook calls pass it along as their long
                                        // argument.
                                        this.threadId = Thread.currentThread().getId();
                                        // Copied before the hook call, so the hook sees the state
                                        // as it stood on entry.
                                        currentState = this.state;
                                    } catch (InvocationTargetException ex) {
                                        invocationFailure = ex;
                                        break l3;
                                    }
                                } catch (Exception ex) {
                                    ignored = ex;
                                    break l4;
                                }
                            } catch (Throwable ex) {
                                pendingThrowable = ex;
                                break l2;
                            }
                            // The class lookups and casts between the guarded calls are not inside
                            // the sorting try blocks. Their failures skip every finishing hook and
                            // leave through the outermost catch.
                            Class<?> stateHook = Class.forName(StringDecoder.decodePair("",
                                    (char) (SecondaryMask.value() ^ 0xbbe293b0),
                                    (char) (SeedSource.nextSeed() ^ 0x37b93a43)));
                            String stateHookName = StringDecoder.decodeTriple("",
                                    (char) (SeedSource.nextSeed() ^ 0x37b93a11),
                                    (char) (PrimaryMask.value() ^ 0x98c30da),
                                    (char) (PrimaryMask.value() ^ 0x98c300d));
                            Class[] stateHookTypes = new Class[1];
                            Class<Integer> intType = int.class;
                            stateHookTypes[0] = intType;
                            // The lookup needs the exact primitive parameter type, which is why
                            // int.class is used rather than Integer.class.
                            Method stateMethod = stateHook.getMethod(stateHookName, stateHookTypes);
                            // The int is boxed into the argument array, and invoke unboxes it
                            // again for the int parameter.
                            Object[] stateArgs = {currentState};
                            Object stateResult;
                            try {
                                try {
                                    try {
                                        stateResult = stateMethod.invoke(null, stateArgs);
                                    } catch (InvocationTargetException ex) {
                                        try {
                                            // The hook's own exception is rethrown and sorted by
                                            // the surrounding catches. An
                                            // InvocationTargetException goes to l3, another
                                            // Exception to l4, and an error to l2.
                                            throw ex.getCause();
                                        } catch (InvocationTargetException cause) {
                                            invocationFailure = cause;
                                            break l3;
                                        }
                                    }
                                } catch (Exception ex) {
                                    ignored = ex;
                                    break l4;
                                }
                            } catch (Throwable ex) {
                                pendingThrowable = ex;
                                break l2;
                            }
                            // The hook must return an Integer. A null or another type throws here,
                            // outside the sorting try blocks, so no finishing hook runs.
                            int newState = (Integer) stateResult;
                            long currentThreadId;
                            try {
                                try {
                                    try {
                                        if (false) {
                                            throw (InvocationTargetException) null;
                                        }
                                        // Stored before the second hook is looked up, so a later
                                        // failure leaves this partly updated state in the field.
                                        this.state = newState;
                                        currentThreadId = this.threadId;
                                    } catch (InvocationTargetException ex) {
                                        invocationFailure = ex;
                                        break l3;
                                    }
                                } catch (Exception ex) {
                                    ignored = ex;
                                    break l4;
                                }
                            } catch (Throwable ex) {
                                pendingThrowable = ex;
                                break l2;
                            }
                            // The second hook is a static method taking an int and a long: the new
                            // state and the recorded thread id.
                            Class<?> threadHook = Class.forName(StringDecoder.decodePair("",
                                    (char) (TertiaryMask.value() ^ 0x6550a9b9),
                                    (char) (SeedSource.nextSeed() ^ 0x37b93a40)));
                            String threadHookName = StringDecoder.decodeTriple("",
                                    (char) (SeedSource.nextSeed() ^ 0x37b93a64),
                                    (char) (PrimaryMask.value() ^ 0x98c3094),
                                    (char) (SeedSource.nextSeed() ^ 0x37b93a47));
                            Class[] threadHookTypes = new Class[2];
                            threadHookTypes[0] = intType;
                            Class<Long> longType = long.class;
                            threadHookTypes[1] = longType;
                            Method threadMethod = threadHook.getMethod(threadHookName, threadHookTypes);
                            // newState boxes to Integer and currentThreadId to Long, matching
                            // int.class and long.class in the lookup.
                            Object[] threadArgs = {newState, currentThreadId};
                            Object threadResult;
                            try {
                                try {
                                    try {
                                        threadResult = threadMethod.invoke(null, threadArgs);
                                    } catch (InvocationTargetException ex) {
                                        try {
                                            throw ex.getCause();
                                        } catch (InvocationTargetException cause) {
                                            invocationFailure = cause;
                                            break l3;
                                        }
                                    }
                                } catch (Exception ex) {
                                    ignored = ex;
                                    break l4;
                                }
                            } catch (Throwable ex) {
                                pendingThrowable = ex;
                                break l2;
                            }
                            // Stored as the state the target call runs with; the mixing hook reads
                            // it later.
                            int combinedState = (Integer) threadResult;
                            try {
                                try {
                                    try {
                                        if (false) {
                                            throw (InvocationTargetException) null;
                                        }
                                        this.state = combinedState;
                                    } catch (InvocationTargetException ex) {
                                        invocationFailure = ex;
                                        break l3;
                                    }
                                } catch (Exception ex) {
                                    ignored = ex;
                                    break l4;
                                }
                            } catch (Throwable ex) {
                                pendingThrowable = ex;
                                break l2;
                            }
                            // getDeclaredMethod also finds non-public methods of the named class,
                            // but not inherited ones. The method is invoked with this as receiver.
                            Method targetCall = Class.forName(StringDecoder.decodePair("",
                                    (char) (PrimaryMask.value() ^ 0x98c30fc),
                                    (char) (PrimaryMask.value() ^ 0x98c300b)))
                                    .getDeclaredMethod(StringDecoder.decodePair("",
                                    (char) (SeedSource.nextSeed() ^ 0x37b93a17),
                                    (char) (SeedSource.nextSeed() ^ 0x37b93a41)));
                            Object[] noArgs = new Object[0];
                            l5: {
                                try {
                                    InvocationTargetException callFailure;
                                    l6: {
                                        try {
                                            try {
                                                // A throw from the invoked method arrives wrapped in
                                                // InvocationTargetException and is unwrapped once
                                                // below.
                                                targetCall.invoke(this, noArgs);
                                            } catch (InvocationTargetException ex) {
                                                callFailure = ex;
                                                break l6;
                                            }
                                            try {
                                                if (false) {
                                                    throw (InvocationTargetException) null;
                                                }
                                                // Cleared only after the call returned normally. A
                                                // failed call leaves the class name in place.
                                                className = "";
                                                break l5;
                                            } catch (InvocationTargetException ex) {
                                                invocationFailure = ex;
                                                break l3;
                                            }
                                        } catch (Exception ex) {
                                            ignored = ex;
                                            break l4;
                                        }
                                    }
                                    try {
                                        try {
                                            // If the invoked method itself threw an
                                            // InvocationTargetException, the unwrapped cause is
                                            // that exception and goes to l3 for reporting. Any
                                            // other Exception goes to l4, and an error goes to l2.
                                            throw callFailure.getCause();
                                        } catch (InvocationTargetException cause) {
                                            invocationFailure = cause;
                                            break l3;
                                        }
                                    } catch (Exception ex) {
                                        ignored = ex;
                                        break l4;
                                    }
                                } catch (Throwable ex) {
                                    pendingThrowable = ex;
                                    break l2;
                                }
                            }
                            // While increment is 1 and modulus is 2, the product of consecutive
                            // ints is even. The test is then false, and the seed is not refreshed
                            // here.
                            int seed = caaaacc.opaqueSeed;
                            if ((opaqueIncrement + seed) * seed % opaqueModulus
                                    != 0) {
                                Method seedGetter = Class.forName(StringDecoder.decodeTriple("",
                                        (char) (TertiaryMask.value() ^ 0x6550a944),
                                        (char) (TertiaryMask.value() ^ 0x6550a990),
                                        (char) (TertiaryMask.value() ^ 0x6550a963)))
                                        .getMethod(StringDecoder.decodePair("",
                                        (char) (TertiaryMask.value() ^ 0x6550a9c0),
                                        (char) (TertiaryMask.value() ^ 0x6550a966)));
                                Object[] seedArgs = new Object[0];
                                Object seedValue;
                                try {
                                    seedValue = seedGetter.invoke(null, seedArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getCause();
                                }
                                // Replaces the seed and sets the remainder to 93. That value
                                // differs from any result of % 2, which is -1, 0 or 1, so the next
                                // comparison takes its branch.
                                caaaacc.opaqueSeed = (Integer) seedValue;
                                opaqueRemainder = 93;
                            }
                            try {
                                try {
                                    try {
                                        if (false) {
                                            throw (InvocationTargetException) null;
                                        }
                                        // Cleared at this point, and only on the success path.
                                        methodName = "";
                                    } catch (InvocationTargetException ex) {
                                        invocationFailure = ex;
                                        break l3;
                                    }
                                } catch (Exception ex) {
                                    ignored = ex;
                                    break l4;
                                }
                            } catch (Throwable ex) {
                                pendingThrowable = ex;
                                break l2;
                            }
                            int updatedSeed = caaaacc.opaqueSeed;
                            // Compares with opaqueRemainder rather than with 0. For example, seed
                            // 97 gives 9506 % 2 = 0, and a remainder of 52 set by another method
                            // differs, so the seed becomes 33 and a reflected getter supplies the
                            // remainder.
                            if ((opaqueIncrement + updatedSeed) * updatedSeed % opaqueModulus
                                    != opaqueRemainder) {
                                // The seed is set before the getter runs, so it stays at 33 if
                                // that getter throws.
                                caaaacc.opaqueSeed = 33;
                                Method remainderGetter = Class.forName(StringDecoder.decodeTriple("",
                                        (char) (TertiaryMask.value() ^ 0x6550a97f),
                                        (char) (SecondaryMask.value() ^ 0xbbe293c0),
                                        (char) (TertiaryMask.value() ^ 0x6550a964)))
                                        .getMethod(StringDecoder.decodePair("",
                                        (char) (SecondaryMask.value() ^ 0xbbe293ac),
                                        (char) (PrimaryMask.value() ^ 0x98c3002)));
                                Object[] remainderArgs = new Object[0];
                                Object remainderValue;
                                try {
                                    remainderValue = remainderGetter.invoke(null, remainderArgs);
                                } catch (InvocationTargetException ex) {
                                    throw ex.getCause();
                                }
                                opaqueRemainder = (Integer) remainderValue;
                            }
                            // The success exit ends with two hooks: one mixes state and thread id
                            // into a new state, and one receives that state as a long.
                            Object[] finishArgs = new Object[1];
                            Object[] mixArgs = new Object[2];
                            // Read from the fields, so the mixing hook sees the state left by the
                            // earlier hooks.
                            int stateBeforeMix = this.state;
                            long idBeforeMix = this.threadId;
                            Method mixMethod = Class.forName(StringDecoder.decodePair("",
                                    (char) (TertiaryMask.value() ^ 0x6550a9e9),
                                    (char) (PrimaryMask.value() ^ 0x98c3003)))
                                    .getMethod(StringDecoder.decodePair("",
                                    (char) (PrimaryMask.value() ^ 0x98c3056),
                                    (char) (PrimaryMask.value() ^ 0x98c300f)), intType, longType);
                            mixArgs[0] = stateBeforeMix;
                            mixArgs[1] = idBeforeMix;
                            Object mixResult;
                            l7: {
                                InvocationTargetException mixFailure;
                                try {
                                    try {
                                        // On this path an ordinary exception from invoke is
                                        // rethrown directly rather than through pendingException.
                                        // A hook's own failure is unwrapped and thrown, skipping
                                        // the finishing hook.
                                        mixResult = mixMethod.invoke(null, mixArgs);
                                        break l7;
                                    } catch (InvocationTargetException ex) {
                                        mixFailure = ex;
                                    }
                                } catch (Exception ex) {
                                    rethrown = ex;
                                    throw rethrown;
                                }
                                throw mixFailure.getCause();
                            }
                            // The int result is stored in state and widened to long for the
                            // finishing hook's long parameter.
                            long finalState = this.state = (Integer) mixResult;
                            Method finishMethod = Class.forName(StringDecoder.decodeTriple("",
                                    (char) (SeedSource.nextSeed() ^ 0x37b93afa),
                                    (char) (SeedSource.nextSeed() ^ 0x37b93aed),
                                    (char) (SecondaryMask.value() ^ 0xbbe29376)))
                                    .getMethod(StringDecoder.decodePair("",
                                    (char) (TertiaryMask.value() ^ 0x6550a987),
                                    (char) (PrimaryMask.value() ^ 0x98c3003)), longType);
                            finishArgs[0] = finalState;
                            InvocationTargetException finishFailure;
                            try {
                                try {
                                    finishMethod.invoke(null, finishArgs);
                                    // The only normal return of the success path.
                                    return;
                                } catch (InvocationTargetException ex) {
                                    finishFailure = ex;
                                }
                            } catch (Exception ex) {
                                rethrown = ex;
                                throw rethrown;
                            }
                            throw finishFailure.getCause();
                        }
                        // Exit for an Exception caught at l4: the same mixing and finishing steps
                        // run on the current state, and the method returns normally if both
                        // succeed.
                        Object[] finishArgs = new Object[1];
                        Object[] mixArgs = new Object[2];
                        int stateBeforeMix = this.state;
                        long idBeforeMix = this.threadId;
                        Class<?> mixHook = Class.forName(StringDecoder.decodePair("",
                                (char) (TertiaryMask.value() ^ 0x6550a9b3),
                                (char) (TertiaryMask.value() ^ 0x6550a961)));
                        String mixName = StringDecoder.decodePair("",
                                (char) (TertiaryMask.value() ^ 0x6550a940),
                                (char) (SecondaryMask.value() ^ 0xbbe29370));
                        Class[] mixTypes = new Class[2];
                        mixTypes[0] = int.class;
                        Class longType = mixTypes[1] = long.class;
                        Method mixMethod = mixHook.getMethod(mixName, mixTypes);
                        mixArgs[0] = stateBeforeMix;
                        mixArgs[1] = idBeforeMix;
                        Object mixResult;
                        l8: {
                            InvocationTargetException mixFailure;
                            try {
                                try {
                                    mixResult = mixMethod.invoke(null, mixArgs);
                                    break l8;
                                } catch (InvocationTargetException ex) {
                                    mixFailure = ex;
                                }
                            } catch (Exception ex) {
                                // Failures of the reflective call itself go through l1 and are
                                // thrown at the end.
                                pendingException = ex;
                                break l1;
                            }
                            // The mixing hook's own exception is thrown directly and skips the
                            // finishing hook.
                            throw mixFailure.getCause();
                        }
                        // Widened to long for the finishing hook, as on the success path.
                        long finalState = this.state = (Integer) mixResult;
                        Method finishMethod = Class.forName(StringDecoder.decodeTriple("",
                                (char) (TertiaryMask.value() ^ 0x6550a984),
                                (char) (SecondaryMask.value() ^ 0xbbe2938e),
                                (char) (TertiaryMask.value() ^ 0x6550a965)))
                                .getMethod(StringDecoder.decodePair("",
                                (char) (TertiaryMask.value() ^ 0x6550a981),
                                (char) (SecondaryMask.value() ^ 0xbbe29377)), longType);
                        finishArgs[0] = finalState;
                        InvocationTargetException finishFailure;
                        try {
                            try {
                                finishMethod.invoke(null, finishArgs);
                                // Returns normally, so the caller never sees the Exception caught
                                // at l4.
                                return;
                            } catch (InvocationTargetException ex) {
                                finishFailure = ex;
                            }
                        } catch (Exception ex) {
                            pendingException = ex;
                            break l1;
                        }
                        throw finishFailure.getCause();
                    }
                    // Exit for an InvocationTargetException: its target exception is passed to a
                    // reflected static reporter taking one argument.
                    Throwable targetException;
                    try {
                        // getTargetException returns the same throwable as getCause for this
                        // exception type.
                        targetException = invocationFailure.getTargetException();
                    } catch (Throwable ex) {
                        pendingThrowable = ex;
                        break l2;
                    }
                    // The reporter's parameter type is also loaded by name, so the lookup succeeds
                    // only if the declared parameter type matches exactly.
                    Method reporter = Class.forName(StringDecoder.decodeTriple("",
                            (char) (SeedSource.nextSeed() ^ 0x37b93aa1),
                            (char) (TertiaryMask.value() ^ 0x6550a952),
                            (char) (PrimaryMask.value() ^ 0x98c3008)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (SecondaryMask.value() ^ 0xbbe2935a),
                            (char) (TertiaryMask.value() ^ 0x6550a960)),
                            Class.forName(StringDecoder.decodePair("",
                            (char) (SeedSource.nextSeed() ^ 0x37b93a4c),
                            (char) (PrimaryMask.value() ^ 0x98c3003))));
                    Object[] reportArgs = {targetException};
                    try {
                        try {
                            // A failure of the reporter is held and handled by the l2 exit, so the
                            // finishing hooks still run before that failure is thrown.
                            reporter.invoke(null, reportArgs);
                        } catch (InvocationTargetException ex) {
                            throw ex.getCause();
                        }
                    } catch (Throwable ex) {
                        pendingThrowable = ex;
                        break l2;
                    }
                    // After reporting, the same mixing and finishing steps run. Here an ordinary
                    // failure of the mixing call is rethrown at once, while one of the finishing
                    // call goes through l1.
                    Object[] finishArgs = new Object[1];
                    Object[] mixArgs = new Object[2];
                    int stateBeforeMix = this.state;
                    long idBeforeMix = this.threadId;
                    Class<?> mixHook = Class.forName(StringDecoder.decodeTriple("",
                            (char) (TertiaryMask.value() ^ 0x6550a912),
                            (char) (TertiaryMask.value() ^ 0x6550a947),
                            (char) (TertiaryMask.value() ^ 0x6550a962)));
                    String mixName = StringDecoder.decodeTriple("",
                            (char) (TertiaryMask.value() ^ 0x6550a967),
                            (char) (SecondaryMask.value() ^ 0xbbe29352),
                            (char) (SecondaryMask.value() ^ 0xbbe29374));
                    Class[] mixTypes = new Class[2];
                    mixTypes[0] = int.class;
                    Class longType = mixTypes[1] = long.class;
                    Method mixMethod = mixHook.getMethod(mixName, mixTypes);
                    mixArgs[0] = stateBeforeMix;
                    mixArgs[1] = idBeforeMix;
                    Object mixResult;
                    l9: {
                        InvocationTargetException mixFailure;
                        try {
                            try {
                                mixResult = mixMethod.invoke(null, mixArgs);
                                break l9;
                            } catch (InvocationTargetException ex) {
                                mixFailure = ex;
                            }
                        } catch (Exception ex) {
                            rethrown = ex;
                            throw rethrown;
                        }
                        throw mixFailure.getCause();
                    }
                    long finalState = this.state = (Integer) mixResult;
                    Method finishMethod = Class.forName(StringDecoder.decodePair("",
                            (char) (TertiaryMask.value() ^ 0x6550a902),
                            (char) (SecondaryMask.value() ^ 0xbbe29371)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (TertiaryMask.value() ^ 0x6550a9bb),
                            (char) (PrimaryMask.value() ^ 0x98c30e7),
                            (char) (PrimaryMask.value() ^ 0x98c3009)), longType);
                    finishArgs[0] = finalState;
                    InvocationTargetException finishFailure;
                    try {
                        try {
                            finishMethod.invoke(null, finishArgs);
                            // Returning here means the reported failure does not reach the caller.
                            return;
                        } catch (InvocationTargetException ex) {
                            finishFailure = ex;
                        }
                    } catch (Exception ex) {
                        pendingException = ex;
                        break l1;
                    }
                    throw finishFailure.getCause();
                }
                // Exit for a held throwable: the mixing and finishing hooks run first, and the
                // throwable is thrown only after both succeed.
                Object[] finishArgs = new Object[1];
                Object[] mixArgs = new Object[2];
                int stateBeforeMix = this.state;
                long idBeforeMix = this.threadId;
                Class<?> mixHook = Class.forName(StringDecoder.decodePair("",
                        (char) (PrimaryMask.value() ^ 0x98c305b),
                        (char) (TertiaryMask.value() ^ 0x6550a967)));
                String mixName = StringDecoder.decodeTriple("",
                        (char) (SeedSource.nextSeed() ^ 0x37b93a49),
                        (char) (SecondaryMask.value() ^ 0xbbe293e8),
                        (char) (TertiaryMask.value() ^ 0x6550a961));
                Class[] mixTypes = new Class[2];
                mixTypes[0] = int.class;
                Class longType = mixTypes[1] = long.class;
                Method mixMethod = mixHook.getMethod(mixName, mixTypes);
                mixArgs[0] = stateBeforeMix;
                mixArgs[1] = idBeforeMix;
                Object mixResult;
                l10: {
                    InvocationTargetException mixFailure;
                    try {
                        try {
                            mixResult = mixMethod.invoke(null, mixArgs);
                            break l10;
                        } catch (InvocationTargetException ex) {
                            mixFailure = ex;
                        }
                    } catch (Exception ex) {
                        // If a hook call fails here, its exception replaces the held throwable,
                        // which is then lost.
                        pendingException = ex;
                        break l1;
                    }
                    // The mixing hook's own exception is thrown directly and also replaces the
                    // held throwable.
                    throw mixFailure.getCause();
                }
                long finalState = this.state = (Integer) mixResult;
                Method finishMethod = Class.forName(StringDecoder.decodePair("",
                        (char) (SeedSource.nextSeed() ^ 0x37b93ab6),
                        (char) (0x37b93a41 ^ SeedSource.nextSeed())))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (SeedSource.nextSeed() ^ 0x37b93ab9),
                        (char) (TertiaryMask.value() ^ 0x6550a963)), longType);
                finishArgs[0] = finalState;
                l11: {
                    InvocationTargetException finishFailure;
                    try {
                        try {
                            finishMethod.invoke(null, finishArgs);
                            break l11;
                        } catch (InvocationTargetException ex) {
                            finishFailure = ex;
                        }
                    } catch (Exception ex) {
                        pendingException = ex;
                        break l1;
                    }
                    throw finishFailure.getCause();
                }
                // Reached only after the finishing hook returned, so the held throwable is what
                // the caller sees.
                throw pendingThrowable;
            }
            // Reached through break l1 from any exit whose mixing or finishing call failed with an
            // ordinary exception.
            throw pendingException;
        } catch (Throwable thrown) {
            // Catches whatever escapes the labelled routing, including failed lookups, failed
            // casts and rethrown hook causes, and passes it on unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns 2, the same value as the initial opaqueModulus.
     */
    public static int modulusValue() {
        return 2;
    }

    /**
     * A fixed value with no dependence on instance or shared state.
     */
    public static int opaqueConstant() {
        return 79;
    }

    /**
     * Returns 0, the same value as the default of opaqueRemainder.
     */
    public static int remainderValue() {
        return 0;
    }

    /**
     * Stores the context, then runs checks on the shared static fields only. The checks never read
     * or change the context.
     */
    public void setContext(Context context) {
        try {
            // Stored before the checks, so the context is kept even if a reflected getter below
            // throws.
            this.context = context;
            int seed = caaaacc.opaqueSeed;
            int increment = caaaacc.opaqueIncrement;
            int modulus = caaaacc.opaqueModulus;
            // With seed 97, increment 1 and modulus 2: (97 + 1) * 97 = 9506, and 9506 % 2 = 0.
            int expected = (seed + increment) * seed % modulus;
            // Compared below with the value of a reflected no-argument getter. A mismatch sets the
            // seed to 18 and the remainder to 90.
            int check = a_2.c(increment, seed, seed, modulus);
            Method checkGetter = Class.forName(StringDecoder.decodeTriple("",
                    (char) (PrimaryMask.value() ^ 0x98c3013), (char) (SeedSource.nextSeed() ^ 0x37b93a59),
                    (char) (PrimaryMask.value() ^ 0x98c3008)))
                    .getMethod(StringDecoder.decodeTriple("",
                    (char) (SeedSource.nextSeed() ^ 0x37b93ab6),
                    (char) (SecondaryMask.value() ^ 0xbbe2938a),
                    (char) (TertiaryMask.value() ^ 0x6550a962)));
            Object[] checkArgs = new Object[0];
            Object checkValue;
            try {
                checkValue = checkGetter.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // After a mismatch opaqueRemainder is 90, and while modulus is 2 the expected value is
            // -1, 0 or 1. The next test then always takes its branch.
            if (check != ((Integer) checkValue).intValue()) {
                caaaacc.opaqueSeed = 18;
                opaqueRemainder = 90;
            }
            // expected was computed from the seed before any reassignment above, so the change to
            // 18 does not affect it.
            if (expected != opaqueRemainder) {
                Method seedGetter = Class.forName(StringDecoder.decodePair("",
                        (char) (PrimaryMask.value() ^ 0x98c3068),
                        (char) (TertiaryMask.value() ^ 0x6550a965)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (SecondaryMask.value() ^ 0xbbe29336),
                        (char) (SeedSource.nextSeed() ^ 0x37b93a42)));
                Object[] seedArgs = new Object[0];
                Object seedValue;
                Exception failure;
                l1: {
                    InvocationTargetException targetFailure;
                    try {
                        // Both getter calls here unwrap the target's own exception, while an
                        // ordinary reflective failure is rethrown as it is.
                        try {
                            seedValue = seedGetter.invoke(null, seedArgs);
                            break l1;
                        } catch (InvocationTargetException ex) {
                            targetFailure = ex;
                        }
                    } catch (Exception ex) {
                        failure = ex;
                        throw failure;
                    }
                    throw targetFailure.getCause();
                }
                // The seed is replaced before the remainder getter runs, so a failure of that
                // getter leaves the new seed with the old remainder.
                caaaacc.opaqueSeed = (Integer) seedValue;
                Method remainderGetter = Class.forName(StringDecoder.decodeTriple("",
                        (char) (SeedSource.nextSeed() ^ 0x37b93ace),
                        (char) (PrimaryMask.value() ^ 0x98c3037),
                        (char) (TertiaryMask.value() ^ 0x6550a967)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (PrimaryMask.value() ^ 0x98c307c),
                        (char) (TertiaryMask.value() ^ 0x6550a96c),
                        (char) (TertiaryMask.value() ^ 0x6550a966)));
                Object[] remainderArgs = new Object[0];
                Object remainderValue;
                l2: {
                    InvocationTargetException targetFailure;
                    try {
                        try {
                            remainderValue = remainderGetter.invoke(null, remainderArgs);
                            break l2;
                        } catch (InvocationTargetException ex) {
                            targetFailure = ex;
                        }
                    } catch (Exception ex) {
                        failure = ex;
                        throw failure;
                    }
                    throw targetFailure.getCause();
                }
                opaqueRemainder = (Integer) remainderValue;
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Stores the argument, then adjusts the shared fields when the parity value does not match
     * opaqueRemainder.
     */
    public void setStringArgument(String stringArgument) {
        try {
            // A null stored here makes the later isEmpty test throw NullPointerException when no
            // context is set.
            this.stringArgument = stringArgument;
            int seed = caaaacc.opaqueSeed;
            int increment = caaaacc.opaqueIncrement;
            int modulus = caaaacc.opaqueModulus;
            // Initially 9506 % 2 = 0, which equals the default remainder of 0, so the block below
            // is skipped.
            int expected = (seed + increment) * seed % modulus;
            int remainder = caaaacc.opaqueRemainder;
            if (expected != remainder) {
                // The seed is fixed at 52 first. The value from a_2.c for that seed is then
                // compared with the remainder read before any change.
                caaaacc.opaqueSeed = 52;
                if (a_2.c(increment, 52, 52, modulus) != remainder) {
                    Method seedGetter = Class.forName(StringDecoder.decodeTriple("",
                            (char) (SeedSource.nextSeed() ^ 0x37b93ab8),
                            (char) (SecondaryMask.value() ^ 0xbbe29348),
                            (char) (PrimaryMask.value() ^ 0x98c3008)))
                            .getMethod(StringDecoder.decodePair("",
                            (char) (SecondaryMask.value() ^ 0xbbe293d5),
                            (char) (PrimaryMask.value() ^ 0x98c300d)));
                    Object[] seedArgs = new Object[0];
                    Object seedValue;
                    try {
                        seedValue = seedGetter.invoke(null, seedArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    // Replaced before the remainder getter runs, so a failure of that getter
                    // leaves this seed in place.
                    caaaacc.opaqueSeed = (Integer) seedValue;
                    Method remainderGetter = Class.forName(StringDecoder.decodePair("",
                            (char) (SecondaryMask.value() ^ 0xbbe29330),
                            (char) (SecondaryMask.value() ^ 0xbbe29374)))
                            .getMethod(StringDecoder.decodeTriple("",
                            (char) (SeedSource.nextSeed() ^ 0x37b93af4),
                            (char) (PrimaryMask.value() ^ 0x98c300e),
                            (char) (PrimaryMask.value() ^ 0x98c300b)));
                    Object[] remainderArgs = new Object[0];
                    Object remainderValue;
                    try {
                        remainderValue = remainderGetter.invoke(null, remainderArgs);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    caaaacc.opaqueRemainder = (Integer) remainderValue;
                }
                // Runs whether or not the getter branch ran, so a remainder just read from the
                // getter is always overwritten with 52.
                caaaacc.opaqueRemainder = 52;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs on the new thread after start. It invokes a declared no-argument method of this object
     * and then checks the shared fields; any failure leaves run unchecked.
     */
    @Override
    public void run() {
        try {
            // Declared lookup includes non-public methods of the named class, but not inherited
            // ones.
            Method task = Class.forName(StringDecoder.decodeTriple("",
                    (char) (SeedSource.nextSeed() ^ 0x37b93a97), (char) (SeedSource.nextSeed() ^ 0x37b93a8d),
                    (char) (PrimaryMask.value() ^ 0x98c300d)))
                    .getDeclaredMethod(StringDecoder.decodePair("",
                    (char) (SeedSource.nextSeed() ^ 0x37b93a10), (char) (PrimaryMask.value() ^ 0x98c300a)));
            Object[] taskArgs = new Object[0];
            try {
                task.invoke(this, taskArgs);
            } catch (InvocationTargetException e) {
                // The invoked method's own exception is rethrown, which ends run before the check
                // below.
                throw e.getCause();
            }
            int seed = caaaacc.opaqueSeed;
            // With the initial values, 9506 % 2 = 0.
            int expected = (opaqueIncrement + seed) * seed % opaqueModulus;
            Method checkGetter = Class.forName(StringDecoder.decodePair("",
                    (char) (TertiaryMask.value() ^ 0x6550a9a7),
                    (char) (PrimaryMask.value() ^ 0x98c300b)))
                    .getMethod(StringDecoder.decodePair("",
                    (char) (SecondaryMask.value() ^ 0xbbe29342),
                    (char) (0x98c300d ^ PrimaryMask.value())));
            Object[] checkArgs = new Object[0];
            Object checkValue;
            try {
                checkValue = checkGetter.invoke(null, checkArgs);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // A mismatch with the reflected value refreshes the seed and then the remainder from
            // two more reflected getters.
            if (expected != ((Integer) checkValue).intValue()) {
                Method seedGetter = Class.forName(StringDecoder.decodePair("",
                        (char) (SecondaryMask.value() ^ 0xbbe293cf),
                        (char) (SeedSource.nextSeed() ^ 0x37b93a4d)))
                        .getMethod(StringDecoder.decodeTriple("",
                        (char) (SecondaryMask.value() ^ 0xbbe29374),
                        (char) (SecondaryMask.value() ^ 0xbbe293a4),
                        (char) (SecondaryMask.value() ^ 0xbbe29376)));
                Object[] seedArgs = new Object[0];
                Object seedValue;
                try {
                    seedValue = seedGetter.invoke(null, seedArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                caaaacc.opaqueSeed = (Integer) seedValue;
                Method remainderGetter = Class.forName(StringDecoder.decodeTriple("",
                        (char) (TertiaryMask.value() ^ 0x6550a92b),
                        (char) (SecondaryMask.value() ^ 0xbbe293fa),
                        (char) (PrimaryMask.value() ^ 0x98c3008)))
                        .getMethod(StringDecoder.decodePair("",
                        (char) (TertiaryMask.value() ^ 0x6550a932),
                        (char) (TertiaryMask.value() ^ 0x6550a968)));
                Object[] remainderArgs = new Object[0];
                Object remainderValue;
                try {
                    remainderValue = remainderGetter.invoke(null, remainderArgs);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                opaqueRemainder = (Integer) remainderValue;
            }
        } catch (Throwable thrown) {
            // Thrown out of run, the throwable ends the thread and goes to the thread's
            // uncaught-exception handling.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no type check happens and the original throwable is thrown.
        // The RuntimeException return type lets callers write throw sneakyThrow(x) so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
