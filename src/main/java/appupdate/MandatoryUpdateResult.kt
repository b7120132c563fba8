/*
 * Holds whether an update is required and the message to show.
 */
package appupdate

data class MandatoryUpdateResult(
    var needsUpdate: Boolean = false,
    var updateMessage: String = ""
)
