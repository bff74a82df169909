/*
 * Builds length-limited log tags and fills message templates by replacing placeholder matches, in
 * order, with the given arguments. The placeholder pattern is compiled once in the static
 * initializer from a decoded string, so format relies on that initializer having run. Keys come
 * from RandomSource.nextInt, which returns the same value on every call after its first-use
 * warm-up. The nested Log2 class holds logging calls whose bodies are empty, so nothing written
 * through them reaches any output. The public static guard fields are shared mutable state, and no
 * return value here depends on them.
 */
package com.tortazo.threatmetrix.rl.bithash;

import androidx.collection.b_2;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility class responsible for generating log tags and building formatted
 * log messages.
 */
public final class LogFormatter {
    public static int guardState = 79;
    public static int guardAddend = 1;
    public static int guardDivisor = 2;
    public static int guardTarget;

    public static int constantTwo() {
        return 2;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantSixtySeven() {
        return 67;
    }

    private static final boolean verbose = false;
    /**
     * This is the upper bound on tag length that tagFor applies.
     */
    private static final int maxTagLength = 23;
    private static final Pattern placeholderPattern;

    static {
        // Calling nextInt here triggers RandomSource's one-time warm-up if no earlier call has
        // done so.
        int key = RandomSource.nextInt();
        int currentIteration = guardState;
        if (((guardAddend + currentIteration) * currentIteration) % guardDivisor != 0) {
            guardState = 69;
            guardTarget = constantSixtySeven();
        }
        placeholderPattern = Pattern.compile(StringDecoder.decode("", (char) (key ^ 0x97cc90cd),
                (char) (HashSeeds.getSeed() ^ 0xf421e902)));
    }

    private LogFormatter() {
        // Utility class
    }

    /**
     * Generates a consistent log tag for the provided class, cut to 23 characters.
     */
    public static String tagFor(Class<?> source) {
        // The tag is a decoded prefix followed by the class's simple name; for an anonymous class
        // getSimpleName returns an empty string, which leaves only the prefix.
        String base = StringDecoder.decode("", (char) (BhsKeyProviderB.getKey() ^ 0x98c4adb4),
                (char) (BhsKeyProviderB.getKey() ^ 0x98c4adde)) + source.getSimpleName();
        if (((guardState + guardAddend) * guardState) % guardDivisor != guardTarget) {
            guardState = 90;
            guardTarget = constantSixtySeven();
        }
        // The tag is cut to its first 23 characters: a 30-character base becomes its 23-character
        // prefix, while a base of 23 or fewer characters is returned as is.
        return base.length() > maxTagLength ? base.substring(0, maxTagLength) : base;
    }

    /**
     * Creates a formatted message by substituting each argument for the next
     * placeholder matched in the template.
     *
     * @param template The message template.
     * @param args The arguments to substitute.
     * @return The formatted message, or an empty string if either parameter is null.
     * @throws InvalidParameterException if the arguments do not match the placeholders.
     */
    public static String format(String template, Object... args) {
        // A null argument here yields an empty string rather than an exception; a call with no
        // varargs passes an empty array, not null.
        if (template == null || args == null) {
            return "";
        }

        Matcher matcher = placeholderPattern.matcher(template);
        StringBuffer buffer = new StringBuffer();
        // Each argument consumes the next match in order; with zero arguments the loop is skipped
        // and only the trailing check below applies.
        for (Object arg : args) {
            // Throws when there are more arguments than placeholders, before any further
            // substitution.
            if (!matcher.find()) {
                throw new InvalidParameterException(
                        StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x97cc90ef),
                                (char) (RandomSource.nextInt() ^ 0x97cc90cb),
                                (char) (BhsKeySource.getKey() ^ 0x92cb8e65)));
            }
            String replacement;
            if (arg != null) {
                int currentIteration = guardState;
                if (((constantOne() + currentIteration) * currentIteration) % constantTwo() != 0) {
                    guardState = constantSixtySeven();
                    guardTarget = 15;
                }
                // Removes every occurrence of a decoded substring from the argument's text before
                // insertion.
                replacement = String.valueOf(arg).replace(StringDecoder.decode("",
                        (char) (BhsKeyProviderB.getKey() ^ 0x98c4adc3),
                        (char) (RandomSource.nextInt() ^ 0x97cc9061),
                        (char) (RandomSource.nextInt() ^ 0x97cc902c)), "");
            } else {
                // A null argument is replaced with a fixed decoded text.
                replacement = StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x97cc9060),
                        (char) (BhsKeySource.getKey() ^ 0x92cb8e62));
            }
            // appendReplacement copies the text before the match and then the replacement,
            // treating backslash and dollar in the replacement as escapes and group references.
            matcher.appendReplacement(buffer, replacement);
        }
        // A leftover match means there were more placeholders than arguments, which also throws,
        // so the two counts must be equal: two placeholders with one argument fails here.
        if (matcher.find()) {
            throw new InvalidParameterException(
                    StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x97cc900c),
                            (char) (BhsKeySource.getKey() ^ 0x92cb8e67)));
        }
        // appendTail adds the text after the last match; with no placeholders and no arguments the
        // template comes back unchanged.
        return matcher.appendTail(buffer).toString();
    }

    /**
     * Logging entry points; the calls do nothing.
     */
    public static class Log2 {
        public static int guardState;
        public static int guardAddend = 1;
        public static int guardDivisor = 2;
        public static int guardTarget = 58;

        /**
         * The body is empty, so the tag and message are ignored, as in every Log2 entry point.
         */
        public static void d(String tag, String message) {
        }

        public static void e(String tag, String message) {
        }

        /**
         * Appends a decoded suffix to the builder that b_2.e returns for the message, then returns
         * the result as a string.
         */
        private static String decorate(String message) {
            StringBuilder key = b_2.e(message)
                    .append(StringDecoder.decode("", (char) (RandomSource.nextInt() ^ 0x97cc902c),
                            (char) (BhsKeySource.getKey() ^ 0x92cb8e61)));
            if (((constantOne3() + guardTarget) * guardTarget) % guardDivisor != 0) {
                guardTarget = 57;
                guardState = 69;
            }

            return key.toString();
        }

        public static int constantOne3() {
            return 1;
        }

        public static int constantFortyTwo() {
            return 42;
        }

        public static void e(String tag, String message, Object cause) {
        }

        public static void e(String tag, String message, Object first, Object second) {
        }

        private Log2() {
        }
    }

}
