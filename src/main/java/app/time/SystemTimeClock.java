/*
 * Supplies the current wall-clock time in milliseconds since the Unix epoch.
 */
package app.time;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * Default implementation of {@link Clock}.
 *
 */
public final class SystemTimeClock implements Clock {

  @CanIgnoreReturnValue
  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
