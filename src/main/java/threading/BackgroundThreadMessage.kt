/*
 * Supplies the background-thread requirement message with the current thread's name appended; the
 * companion keeps one shared instance.
 */
package threading

class BackgroundThreadMessage : Function0<String> {

    override fun invoke(): String {
        return "Must be called on a background thread, was called on " + ThreadHelper.threadName() + "."
    }

    companion object {
        val instance = BackgroundThreadMessage()
    }
}
