package logging;

import android.os.Build;
import android.util.Log;

/** Logging helper utilities. */
public final class LogUtil {
  /**
   * Every tag gets this prefix. Below API 26 the combined length is then cut to 23 characters.
   */
  private static final String LOG_PREFIX = "TRuntime.";
  private static final int MAX_LOG_TAG_LENGTH = 23;

  /**
   * Formats a debug message when DEBUG logging is enabled for the tag.
   *
   * @param tag The caller's TAG
   * @param message A message, which may be a format string
   * @param arg The format argument
   */
  public static void logDebug(String tag, String message, Object arg) {
    // Checks the built tag rather than the raw one. Below API 26, isLoggable throws
    // IllegalArgumentException for tags longer than 23 characters.
    if (Log.isLoggable(buildTag(tag), Log.DEBUG)) {
      // The formatted message is written to the log under the built tag.
      Log.d(buildTag(tag), String.format(message, arg));
    }
  }

  /**
   * Logs a message with an exception at ERROR level when enabled for the tag.
   *
   * @param tag The caller's TAG
   * @param message A message to log at ERROR level
   * @param ex An {@link Exception} to log with the message
   */
  public static void logError(String tag, String message, Exception ex) {
    if (Log.isLoggable(buildTag(tag), Log.ERROR)) {
      // The tag is rebuilt here, so it matches the tag checked above.
      Log.e(buildTag(tag), message, ex);
    }
  }

  /**
   * Prefixes the tag and, below API 26, limits its length to {@link #MAX_LOG_TAG_LENGTH}.
   *
   * @param tag The caller's TAG
   */
  public static String buildTag(String tag) {
    // The max log tag length is 23 for API < 26.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      // Prepend the prefix before checking the length so that we can restrict it to 23
      String prefixedTag = LOG_PREFIX + tag;
      int length = prefixedTag.length();
      // Example: "LocationClientImpl" becomes "TRuntime.LocationClientImpl" (27 characters), which
      // is cut to "TRuntime.LocationClient" (23).
      if (length > MAX_LOG_TAG_LENGTH) {
        // Only retain the first 23 characters
        return prefixedTag.substring(0, MAX_LOG_TAG_LENGTH);
      } else {
        return prefixedTag;
      }
    }
    // From API 26 the tag is no longer length-limited, so the full prefixed tag is kept.
    return LOG_PREFIX + tag;
  }
}
