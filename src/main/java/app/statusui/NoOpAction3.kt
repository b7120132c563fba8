package app.statusui

/**
 * Primary action for the usable-card status; invoking it changes nothing.
 */
object NoOpAction3: ()->Unit {
    override fun invoke() {
        // Placeholder for UsableCardState
    }
}
