/*
 * Builds ProcessDetails records in two ways: from given values with defaultProcess set to false,
 * or from the running processes the ActivityManager reports that share the app's UID. In the
 * second case, each entry whose name matches the app's own process name is flagged as the default.
 */
package app.crashlytics

import android.app.ActivityManager
import android.content.Context
import report.ProcessDetails

/**
 * Helpers for building process details.
 */
object ProcessUtils {
  /**
   * Lets Java callers omit pid and importance, which then default to 0.
   */
  @JvmOverloads
  fun createProcessInfo(
    processName: String,
    pid: Int = 0,
    importance: Int = 0,
  ): ProcessDetails =
    ProcessDetails
      .Builder()
      .apply {
        this.processName = processName
        this.pid = pid
        this.importance = importance
        this.defaultProcess = false
      }.build()

  /**
   * Grabs a list of same UID processes. This list includes the current process and all
   * other processes that have the same UID.
   */
  fun getSameUidProcesses(context: Context): ArrayList<ProcessDetails> {
    val appInfo = context.applicationInfo
    val appUid = appInfo.uid
    val currentProcessName = appInfo.processName
    val am =
      context.getSystemService(Context.ACTIVITY_SERVICE)
        as? ActivityManager
    // A missing ActivityManager or a null process list both yield an empty result instead of
    // failing.
    val runningProcesses = am?.runningAppProcesses.orEmpty().filterNotNull()
    val runningSameUidProcesses: List<ActivityManager.RunningAppProcessInfo> =
      runningProcesses
        .filter { it.uid == appUid }
    val sameUidProcesses =
      runningSameUidProcesses.map { processEntry ->
        ProcessDetails
          .Builder()
          .apply {
            // A running entry without a process name aborts the whole call with a
            // NullPointerException.
            processName = processEntry.processName
              ?: throw NullPointerException("Null processName")
            pid = processEntry.pid
            importance = processEntry.importance
            defaultProcess = processEntry.processName == currentProcessName
          }.build()
      } as ArrayList<ProcessDetails>
    return sameUidProcesses
  }
}
