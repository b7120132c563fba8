package app.statusui

/**
 * Retry action for the unknown status; invoking it changes nothing.
 */
object NoOpAction: ()->Unit {
    override fun invoke() {
        // Placeholder for UnknownState
    }
}
