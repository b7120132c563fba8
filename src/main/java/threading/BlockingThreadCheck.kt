/*
 * Predicate that is true when the current thread's name starts with the Firebase Blocking Thread
 * prefix.
 */
package threading

import text.StringUtils

class BlockingThreadCheck : Function0<Boolean> {

    override fun invoke(): Boolean {
        return StringUtils.startsWith(ThreadHelper.threadName(), "Firebase Blocking Thread #")
    }
}
