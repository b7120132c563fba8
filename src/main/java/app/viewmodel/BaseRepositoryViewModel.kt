/*
 * Gives view models a shared way to run repository calls and collect repository flows, passing
 * each result through one routing step before the callbacks see it. A MessageError's message goes
 * to the one-shot errorLiveData. An UnknownError calls the subclass's onAuthenticationError and
 * drops the result, and an OfflineError posts false to the shared login state. Then a success goes
 * to onResult and an error result to onError. Exceptions other than cancellation become a generic
 * message plus an EmptyError.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.livedata.MessageError as DetailedRepositoryError
import app.livedata.EmptyError
import app.livedata.ErrorInfo
import app.livedata.ErrorResult
import app.livedata.OfflineError
import app.livedata.RepositoryResult
import app.livedata.SingleEventLiveData
import app.livedata.SuccessResult
import app.livedata.UnknownError
import app.logging.Logger2
import app.session.LoginStateHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

abstract class BaseRepositoryViewModel : ViewModel() {

	private val _errorLiveData: SingleEventLiveData<String> = SingleEventLiveData()
	val errorLiveData: LiveData<String> get() = _errorLiveData

	/**
	 * The same object as LoginStateHolder.loginState, so the false posted on an OfflineError
	 * reaches observers of this property.
	 */
	val networkStatusLiveData: SingleEventLiveData<Boolean> = LoginStateHolder.loginState

	/**
	 * Called instead of any result callback when a result carries an UnknownError.
	 */
	abstract fun onAuthenticationError()

	fun <T> callRepositoryMethod2(
		coroutineScope: CoroutineScope = viewModelScope,
		repositoryMethod: suspend () -> RepositoryResult<T>,
		onResult: (T) -> (Unit),
		onError: ((ErrorInfo) -> (Unit))? = null,
	) {
		// Only launches a coroutine, so this returns before the repository method has run.
		launchJob(coroutineScope, repositoryMethod, onResult, onError)
	}

	/**
	 * The same call in the form that names its arguments call and onSuccess.
	 */
	fun <T> callRepositoryMethod2(
		call: suspend () -> RepositoryResult<T>,
		onSuccess: (T) -> (Unit),
		onError: ((ErrorInfo) -> (Unit))? = null,
	) = callRepositoryMethod2(viewModelScope, call, onSuccess, onError)

	fun <T> collectFlow(
		repositoryFlow: Flow<RepositoryResult<T>>,
		onResult: (T) -> (Unit),
		onError: ((ErrorInfo) -> (Unit))? = null,
	) {
		// Collection runs in viewModelScope and is cancelled when the view model is cleared.
		viewModelScope.launch {
			try {
				repositoryFlow.collect(RepositoryFlowEmitter(this@BaseRepositoryViewModel, onResult, onError))
			} catch (e: CancellationException) {
				Logger2.error(e)
			} catch (e: Exception) {
				Logger2.error(e)
				_errorLiveData.value = "Ocurrió un error inesperado"
				onError?.invoke(EmptyError("Ocurrió un error inesperado"))
			}
		}
	}

	fun <T> repeatCallRepositoryMethod(
		coroutineScope: CoroutineScope = viewModelScope,
		secondsInterval: Long,
		repositoryMethod: suspend () -> RepositoryResult<T>,
		onResult: (T) -> (Unit),
		onError: ((ErrorInfo) -> (Unit))? = null,
	): Job {
		// The loop runs in viewModelScope whatever scope is passed, and the passed scope only
		// hosts each call. Cancelling the returned Job stops the loop during its delay.
		return viewModelScope.launch {
			while (isActive) {
				launchJob(coroutineScope, repositoryMethod, onResult, onError)
				// launchJob does not wait for the call to finish, so calls start on a fixed
				// schedule. For example, with secondsInterval 5 the loop waits 5000 ms, and a call
				// that takes 7 s overlaps the next one.
				delay(secondsInterval * 1000)
			}
		}
	}

	@JvmName("launchJob1")
	private fun <T> launchJob(
		coroutineScope: CoroutineScope = viewModelScope,
		repositoryMethod: suspend () -> RepositoryResult<T>,
		onResult: (T) -> (Unit),
		onError: ((ErrorInfo) -> (Unit))? = null,
	) {
		coroutineScope.launch {
			try {
				val result = repositoryMethod()
				when (val error = result.error) {
					is DetailedRepositoryError -> _errorLiveData.value = error.message
					is UnknownError -> {
						onAuthenticationError()
						// Leaves the coroutine, so neither onResult nor onError sees a result
						// whose error is UnknownError.
						return@launch
					}
					is OfflineError -> LoginStateHolder.loginState.postValue(false)
					else -> {
						// no op
					}
				}
				// Runs after the routing above, so a result carrying a MessageError can both set
				// errorLiveData and reach onError.
				when(result) {
					is SuccessResult<T> -> onResult(result.value)
					is ErrorResult<T> -> onError?.invoke(result.repositoryError)
				}
			} catch (e: CancellationException) {
				Logger2.error(e)
			} catch (e: Exception) {
				Logger2.error(e)
				_errorLiveData.value = "Ocurrió un error inesperado"
				onError?.invoke(EmptyError("Ocurrió un error inesperado"))
			}
		}
	}

	/**
	 * Applies launchJob's routing to each flow emission. It holds the view model to reach its
	 * private _errorLiveData and onAuthenticationError.
	 */
	private class RepositoryFlowEmitter<T>(
		private val viewModel: BaseRepositoryViewModel,
		private val onResult: (T) -> (Unit),
		private val onError: ((ErrorInfo) -> (Unit))?,
	) : FlowCollector<RepositoryResult<T>> {
		override suspend fun emit(value: RepositoryResult<T>) {
			when (val error = value.error) {
				is DetailedRepositoryError -> viewModel._errorLiveData.value = error.message
				is UnknownError -> {
					viewModel.onAuthenticationError()
					// Skips only this emission, and later emissions from the flow are still
					// handled.
					return@emit
				}
				is OfflineError -> LoginStateHolder.loginState.postValue(false)
				else -> {
					// no op
				}
			}
			when(value) {
				is SuccessResult<T> -> onResult(value.value)
				is ErrorResult<T> -> onError?.invoke(value.repositoryError)
			}
		}
	}
}
