/*
 * Turns each rollout assignment from a state change into a SimpleRolloutEntry, cutting parameter
 * values to at most 256 characters, and hands the list to the metadata store's rollouts list. The
 * update and the read of the resulting assignments happen under one lock on that list. A
 * persistence task is queued on the store's worker only when the update reports a change.
 */
package app.crashlytics

import android.util.Log
import metadata.MetadataStore
import metadata.PersistRolloutsTask
import metadata.SimpleRolloutEntry
import rollouts.RolloutAssignment
import rollouts.RolloutsState
import rollouts.RolloutsStateListener

/** Listens for Rollouts updates and persists them. */
class CrashlyticsRolloutsListener(
  private val persistence: MetadataStore,
) : RolloutsStateListener {
  override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
    val rolloutAssignmentList: Set<RolloutAssignment> = rolloutsState.rolloutAssignments
    val crashlyticsRolloutsState =
      rolloutAssignmentList
        .map { rolloutAssignment: RolloutAssignment ->
            val rolloutId: String = rolloutAssignment.rolloutId
            val parameterKey: String = rolloutAssignment.parameterKey
            val parameterValue = rolloutAssignment.parameterValue
            val variantId: String = rolloutAssignment.variantId
            val templateVersion: Long = rolloutAssignment.templateVersion
            val truncatedParameterValue: String
            // Only values strictly longer than the limit are cut: a 300-character value keeps its
            // first 256 characters, while one of exactly 256 is kept whole.
            if (parameterValue.length > PARAMETER_VALUE_MAX_LENGTH) {
              val substringEndIndex = PARAMETER_VALUE_MAX_LENGTH
              val substring = parameterValue.substring(0, substringEndIndex)
              truncatedParameterValue = substring
            } else {
              truncatedParameterValue = parameterValue
            }
            SimpleRolloutEntry(
              rolloutId,
              parameterKey,
              truncatedParameterValue,
              variantId,
              templateVersion,
            )
          }
    // Holding the list's monitor keeps the update and the following read together, so the queued
    // task is built from the assignments this update produced.
    synchronized(persistence.rolloutsList) {
      if (persistence.rolloutsList.updateAssignments(crashlyticsRolloutsState)) {
        val updatedRolloutsState = persistence.rolloutsList.currentAssignments()
        persistence.worker.submit(PersistRolloutsTask(persistence, updatedRolloutsState))
      }
    }

    // Debug-level check only; nothing is logged.
    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
  }

  companion object {
    /** Parameter values longer than this are truncated. */
    private const val PARAMETER_VALUE_MAX_LENGTH = 256
  }
}
