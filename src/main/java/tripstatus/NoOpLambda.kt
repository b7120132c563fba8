/*
 * Singleton action that does nothing, for places that require an action.
 */
package tripstatus

object NoOpLambda : () -> Unit {
        override fun invoke() {}
    }
