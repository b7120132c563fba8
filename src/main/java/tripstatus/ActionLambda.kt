/*
 * Action chosen by kind: 0 calls the function held as a Pair's second element, and any other value
 * sets a LoadingState's isLoading to false; a target of the wrong type makes the cast throw.
 */
package tripstatus

import state.LoadingState

class ActionLambda(val target: Any, val kind: Int) : () -> Unit {
        override fun invoke() {
            if (kind == 0) {
                @Suppress("UNCHECKED_CAST")
                (target as Pair<*, () -> Unit>).second.invoke()
            } else {
                (target as LoadingState).isLoading = false
            }
        }
    }
