/*
 * Closed set of navigation states: Idle plus four NavResult singletons, so a when over them can be
 * exhaustive.
 */
package app.navstate

sealed class NavAction {
    object Idle : NavAction()

    sealed class NavResult : NavAction() {

        object Granted : NavResult()

        object Denied : NavResult()

        object Pending : NavResult()

        object Dismissed : NavResult()
    }
}
