/*
 * Supplies the not-on-main-thread message with the current thread's name appended; the companion
 * keeps a shared instance.
 */
package threading

class NotOnMainThreadMessage : Function0<String> {
    override fun invoke(): String {
        return "Must not be called on a main thread, was called on " + ThreadHelper.threadName() + "."
    }

    companion object {
        val instance = NotOnMainThreadMessage()
    }
}
