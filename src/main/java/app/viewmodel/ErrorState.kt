/*
 * Two error kinds for display: a network failure, or one carrying a message.
 */
package app.viewmodel

sealed class ErrorState {
	class NetworkErrorState : ErrorState()
	class MessageErrorState(val message: String) : ErrorState()
}
