package app.statusui

/**
 * Primary action for the disabled-card status; invoking it changes nothing.
 */
object NoOpAction4: ()-> Unit {
    override fun invoke() {
        // Placeholder for DisabledCardState
    }
}
