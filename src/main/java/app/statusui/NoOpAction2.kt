package app.statusui

/**
 * Primary action for the no-card status; invoking it changes nothing.
 */
object NoOpAction2: ()->Unit {
    override fun invoke() {
        // Placeholder for NoCardState
    }
}
