/*
 * Turns each rollouts-state update into RolloutAssignmentValue records. Only when the controller's
 * assignment list reports a change does it queue a StoreRolloutsTask with the updated list on the
 * background worker. The list object also serves as the lock for that update.
 */
package app.crashlytics

import android.util.Log
import app.crashlytics.session.RolloutAssignmentValue
import app.crashlytics.session.SessionController
import app.crashlytics.session.StoreRolloutsTask
import app.rollouts.RolloutsState
import app.rollouts.RolloutsStateSubscriber

/**
 * Listens to new Rollout state and persist them into [SessionController]
 */
internal class RolloutsStateListener(private val sessionController: SessionController) :
  RolloutsStateSubscriber {
  override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
    val rolloutAssignments = rolloutsState.rolloutAssignments.map { assignment ->
      // Parameter values are kept to at most 256 characters
      var parameterValue = assignment.parameterValue
      // For example, a 300-character value keeps only characters 0 to 255, while values of 256
      // characters or fewer pass through unchanged.
      if (parameterValue.length > 256) {
        parameterValue = parameterValue.substring(0, 256)
      }
      RolloutAssignmentValue(
        assignment.rolloutId,
        assignment.parameterKey,
        assignment.templateVersion,
        parameterValue,
        assignment.variantId
      )
    }
    // Holding the lock over both the update and the read stops another thread from changing the
    // list in between, so the task stores exactly the list just applied.
    synchronized(sessionController.rolloutAssignmentList) {
      if (sessionController.rolloutAssignmentList.updateRolloutAssignmentList(rolloutAssignments)) {
        val updatedAssignments = sessionController.rolloutAssignmentList.getRolloutAssignmentList()
        // Writing happens off the calling thread, and when the update returns false nothing is
        // submitted.
        sessionController.workers.background.submit(StoreRolloutsTask(sessionController, updatedAssignments))
      }
    }
    Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
  }
}
