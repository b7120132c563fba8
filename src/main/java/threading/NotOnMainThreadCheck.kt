/*
 * Predicate that is true when the calling thread is not the main Looper's thread.
 */
package threading

import android.os.Looper

class NotOnMainThreadCheck : Function0<Boolean> {

    override fun invoke(): Boolean =
        Looper.getMainLooper().isCurrentThread.not()
}
