/*
 * Predicate that is true when the current thread's name, as ThreadHelper reports it, starts with
 * the Firebase Background Thread prefix.
 */
package threading

import text.StringUtils

class BackgroundThreadCheck : Function0<Boolean> {

    override fun invoke(): Boolean =
        StringUtils.startsWith(
            ThreadHelper.threadName(),
            "Firebase Background Thread #"
        )
}
