package app.listener;

import androidx.annotation.NonNull;

import app.crashlytics.CrashlyticsRolloutsListener;

/**
 * A listener for events.
 *
 */
public interface Listener {
  /** Called when an event has occurred. */
  void onEvent(@NonNull CrashlyticsRolloutsListener event);
}
