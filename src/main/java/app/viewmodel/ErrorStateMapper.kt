package app.viewmodel

import app.livedata.MessageError as DetailedRepositoryError
import app.livedata.ErrorInfo
import app.livedata.OfflineError

fun toErrorState(repositoryError: ErrorInfo): ErrorState {
	return if (repositoryError is OfflineError) {
		ErrorState.NetworkErrorState()
	} else {
		// Errors that are neither offline nor detailed map to an empty message.
		ErrorState.MessageErrorState((repositoryError as? DetailedRepositoryError)?.message ?: "")
	}
}

/**
 * The same mapping under the name that callers qualify it with.
 */
object ErrorStateMapper {
	fun toErrorState(repositoryError: ErrorInfo) = app.viewmodel.toErrorState(repositoryError)
}
