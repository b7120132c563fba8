/*
 * The outcome of a card command: either a Success carrying the card model, or one of several
 * Failure kinds that callers tell apart by matching on them.
 */
package login2

import cardmodel.CardModel
import app.navstate.NavAction

sealed class CommandResult<out T : CardModel> {
    data class Success<out T : CardModel>(val commandResult: T) : CommandResult<T>()

    sealed class Failure<out T : CardModel> : CommandResult<T>() {
        data class General<out T : CardModel>(val message: String) : Failure<T>()
        /**
         * Carries the navigation result of a failed login, so callers can tell login failures
         * apart from card errors.
         */
        data class Login<out T : CardModel>(val loginResultError: NavAction.NavResult) : Failure<T>()
        class QuantityExceeded<out T : CardModel> : Failure<T>()
        class NoResult<out T : CardModel> : Failure<T>()
    }
}
