/*
 * A second do-nothing singleton action, passed as a dialog's negative action.
 */
package tripstatus

object NoOpLambdaCopy : () -> Unit {
        override fun invoke() {}
    }
