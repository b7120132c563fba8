/*
 * Supplies the blocking-thread requirement message with the current thread's name appended; the
 * companion keeps a shared instance.
 */
package threading

class BlockingThreadMessage : Function0<String> {

    override fun invoke(): String {
        return "Must be called on a blocking thread, was called on " + ThreadHelper.threadName() + "."
    }

    companion object {
        val instance = BlockingThreadMessage()
    }
}
