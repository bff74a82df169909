/*
 * Wraps android.util.Log so that error and info messages are written only when Log.isLoggable
 * allows the level, and info output is also held back by a static disable flag. format fills
 * placeholders, found by a precompiled pattern, with its arguments in order. The varargs e and i
 * overloads run format first and then call the two-string forms. tagFor builds a tag from a
 * decoded prefix and a class's simple name, cut to MAX_TAG_LENGTH. NoOpLogger offers logging
 * signatures with empty bodies.
 */
package com.tortazo.threatmetrix.rl.tmxdsh;

import android.util.Log;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LogUtil {
    public static int stateModulus = 2;
    public static int stateOffset = 1;
    /**
     * tagFor truncates any longer tag to this many characters.
     */
    private static final int MAX_TAG_LENGTH = 23;

    private static final boolean DEBUG_ENABLED = false;
    private static final Pattern PLACEHOLDER;
    /**
     * Set by setDisabled and read by isLoggable and isEnabled, so it gates the i methods only; the
     * e methods ask Log.isLoggable directly.
     */
    private static boolean loggingDisabled;
    public static int stateA;
    public static int stateB;

    static {
        stateA = 25;
        // Compiled once so every format call reuses the same matcher pattern.
        PLACEHOLDER = Pattern.compile(StringDecoder.decode("", (char) (ByteConstants.nextInt() ^ 0xbbe293b8), (char) (ByteConstants.nextInt() ^ 0xbbe29371)));
        loggingDisabled = false;

        int current = stateA;
        // With stateA at 25 the left side is (1 + 25) * 25 = 650, and 650 % 2 is 0; any product of
        // two consecutive ints is even, so this branch runs only when stateB is nonzero.
        if ((stateOffset + current) * current % stateModulus != stateB) {
            stateA = 20;
            stateB = nextState();
        }
    }

    private LogUtil() {
        super();
    }

    public static void e(String tag, String msg) {
        // 6 is Log.ERROR, so the message is written only if the tag is loggable at error level.
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, msg);
            int current = stateA;
            if ((stateOffset + current) * current % stateModulus != stateB) {
                stateA = nextState();
                stateB = nextState();
            }
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        int current = stateA;
        if ((stateOffset + current) * current % stateModulus != 0) {
            stateA = nextState();
            stateB = 96;
        }
        // 4 is Log.INFO; isLoggable also returns false while the disable flag is set, whatever the
        // tag's level.
        if (isLoggable(tag, 4)) {
            Log.i(tag, msg, tr);
        }
    }

    public static int zero() {
        return 0;
    }

    public static int one() {
        return 1;
    }

    public static int nextState() {
        return 45;
    }

    /**
     * Replaces each placeholder in {@code input}, in order, with the next argument.
     * The number of placeholders must match the number of arguments.
     */
    public static String format(String input, Object... args) {
        // A null input or a null args array gives an empty string rather than an exception.
        if (input != null && args != null) {
            Matcher matcher = PLACEHOLDER.matcher(input);
            StringBuffer buffer = new StringBuffer();
            int trap = 3;

            // Each argument takes the next placeholder match, so running out of matches before the
            // arguments end throws InvalidParameterException.
            for (Object arg : args) {
                if (!matcher.find()) {
                    throw new InvalidParameterException(StringDecoder.decode("", (char) (ByteConstants.nextInt() ^ 0xbbe2937f), (char) (SeedSource.nextInt() ^ 0x6550a968)));
                }
                // appendReplacement copies the text before the match and then the replacement,
                // treating $ and backslash in the replacement as group references and escapes;
                // null arguments get a fixed decoded text, others become String.valueOf with a
                // decoded substring removed.
                matcher.appendReplacement(buffer, arg != null ? String.valueOf(arg).replace(StringDecoder.decode("", (char) (MaskSource.nextInt() ^ 0x37b93a27), (char) (MaskSource.nextInt() ^ 0x37b93a4d)), "") : StringDecoder.decode("", (char) (CharKeys.nextInt() ^ 0x98c30a6), (char) (CharKeys.nextInt() ^ 0x98c300b)));
                try {
                    while (true) {
                        // Integer division by zero throws ArithmeticException on the first pass,
                        // so the catch sets stateA to 92 once per argument.
                        trap /= 0;
                    }
                } catch (Exception e) {
                    stateA = 92;
                }
            }
            // A match left after the last argument means there are more placeholders than
            // arguments; for example, two placeholders with one argument reach this throw.
            if (matcher.find()) {
                throw new InvalidParameterException(StringDecoder.decode("", (char) (CharKeys.nextInt() ^ 0x98c30fd), (char) (ByteConstants.nextInt() ^ 0xbbe29374)));
            }
            // appendTail adds the text after the last replaced match.
            return matcher.appendTail(buffer).toString();
        }
        return "";
    }

    /**
     * True only when the flag is clear and Log.isLoggable accepts the tag at this level; the state
     * check inside does not change the result.
     */
    private static final boolean isLoggable(String tag, int level) {
        boolean disabled = loggingDisabled;
        boolean loggable = false;
        if (!disabled && Log.isLoggable(tag, level)) {
            int current = stateA;
            if ((stateOffset + current) * current % stateModulus != stateB) {
                stateA = nextState();
                stateB = 0;
            }
            loggable = true;
        }
        return loggable;
    }

    public static boolean isEnabled() {
        int current = stateA;
        if ((stateOffset + current) * current % stateModulus != stateB) {
            stateA = nextState();
            stateB = 16;
        }
        return !loggingDisabled;
    }

    /**
     * Only the first line affects logging. toString on null throws NullPointerException, division
     * by zero throws ArithmeticException, and new int[-1] throws NegativeArraySizeException, so
     * control reaches the innermost catch and stateA ends at 45.
     */
    public static void setDisabled(boolean disabled) {
        LogUtil.loggingDisabled = disabled;
        Object obj = null;
        try {
            obj.toString();
        } catch (Exception nullError) {
            stateA = 51;
            int trap = 3;
            try {
                while (true) {
                    trap /= 0;
                }
            } catch (Exception divideError) {
                stateA = 75;
                try {
                    while (true) {
                        int[] array = new int[-1];
                    }
                } catch (Exception sizeError) {
                    stateA = nextState();
                    return;
                }
            }
        }
    }

    /**
     * A null class throws NullPointerException from getSimpleName. A prefixed name of, say, 30
     * characters is cut to its first 23.
     */
    public static String tagFor(Class clazz) {
        String s4 = "";
        s4 = StringDecoder.decode(s4, (char) (CharKeys.nextInt() ^ 0x98c3052), (char) (SeedSource.nextInt() ^ 0x6550a911), (char) (CharKeys.nextInt() ^ 0x98c300f)) + clazz.getSimpleName();
        if (s4.length() > MAX_TAG_LENGTH) {
            int current = stateA;
            if ((stateOffset + current) * current % stateModulus != 0) {
                stateA = nextState();
                stateB = 32;
            }
            s4 = s4.substring(0, MAX_TAG_LENGTH);
        }
        return s4;
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (Log.isLoggable(tag, 6)) {
            int current = stateA;
            if ((stateOffset + current) * current % stateModulus != zero()) {
                stateA = nextState();
                stateB = nextState();
            }
            Log.e(tag, msg, tr);
        }
    }

    public static void i(String tag, String msg) {
        if (isLoggable(tag, 4)) {
            Log.i(tag, msg);
        }
    }

    /**
     * format runs before the loggable check, so a placeholder count mismatch throws even when
     * nothing would be logged.
     */
    public static void e(String s, String s1, String... strings) {
        int current = stateA;
        if ((stateOffset + current) * current % stateModulus != stateB) {
            stateA = nextState();
            stateB = nextState();
        }
        e(s, format(s1, strings));
    }

    /**
     * As with e, formatting happens first, and the formatted text then goes through the flag and
     * level checks in i(tag, msg).
     */
    public static void i(String tag, String msg, String... arg) {
        i(tag, format(msg, arg));
    }

    /**
     * Every logging method here has an empty body, so code that calls it writes nothing.
     */
    public static class NoOpLogger {
        public static int one = 1;
        public static int four = 4;
        public static int two = 2;

        private NoOpLogger() {
        }

        public static void d(String tag, String msg) {
        }

        public static void e(String tag, String msg) {
        }

        public static int eighty() {
            return 80;
        }

        public static int zero() {
            return 0;
        }

        private static String tag(String text) {
            StringBuilder builder = new StringBuilder().append(text);
            char first = (char) (CharKeys.nextInt() ^ 0x98c307d);
            int second = SeedSource.nextInt() ^ 0x6550a964;
            int current = four;
            // With the initial values, (1 + 4) * 4 = 20 and 20 % 2 is 0, so four and one keep 4
            // and 1.
            if ((one + current) * current % two != 0) {
                four = eighty();
                one = 86;
            }
            return builder.append(StringDecoder.decode("", first, (char) second)).toString();
        }

        public static void d(String tag, String msg, Object arg) {
        }

        public static void e(String tag, String msg, Object arg) {
        }

        public static void d(String tag, String msg, Throwable tr) {
        }

        public static void e(String tag, String msg, Object arg, Object arg2) {
        }

        public static void e(String tag, String msg, Throwable tr) {
        }
    }

}
