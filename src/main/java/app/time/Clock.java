package app.time;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * A clock to provide access to the device's "wall clock" time.
 */
public interface Clock {
  /** Returns the current time in milliseconds since the epoch. */
  @CanIgnoreReturnValue
  long now();
}
