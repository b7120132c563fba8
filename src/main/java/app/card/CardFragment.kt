/*
 * Base screen that runs one card login command for the subclass's tag and shows the outcome.
 * onViewCreated sets the title, gets the ViewModel, routes its result LiveData to showResult or
 * showError, and lets the subclass add observers. It then launches the command in the ViewModel's
 * scope unless one is already loading. The command's outcome becomes a SUCCESS or ERROR resource
 * on that LiveData, which the observer hands back to the subclass. Because the job lives in
 * viewModelScope, it can outlive the view that started it.
 */
package app.card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.databinding.CardBinding
import app.livedata.MessageError
import app.logging.Logger2
import cardmodel.CardModel
import app.navstate.NavAction
import app.resource.NssaResource
import app.resource.ResourceStatus
import com.telvania.nssacommons.system.nfc.TagAndId
import kotlinx.coroutines.launch
import login2.CommandResult

abstract class CardFragment<T : CardModel>() : Fragment() {

	/**
	 * Assigned in onViewCreated before setupObservers runs, so subclasses may read it there;
	 * reading it earlier throws.
	 */
	lateinit var processingViewModel: CardViewModel<T>
	lateinit var binding: CardBinding
	abstract val title: String
	abstract val tagAndId: TagAndId

	abstract fun setupObservers()

	abstract fun createViewModel(): CardViewModel<T>

	abstract fun showResult(result: T)

	abstract fun showError(errorMessage: String)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = CardBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.title.text = title

		processingViewModel = createViewModel()

		processingViewModel.resultLiveData.observe(viewLifecycleOwner, Observer { result ->
			when (result.status) {
				// The success branch below pairs SUCCESS with the command's result, which is cast
				// to T here.
				ResourceStatus.SUCCESS -> showResult(result.data as T)
				// Throws if an ERROR resource arrives with null errorData.
				ResourceStatus.ERROR -> showError(result.errorData!!)
				else -> {}
			}
		})

		setupObservers()

		// Copied into locals so the coroutine captures these values instead of reading the
		// fragment's properties later.
		val viewModel = processingViewModel
		val tagAndId = tagAndId

		// A recreated view finds the surviving ViewModel's command still running and starts none.
		if (viewModel.resultLiveData.value?.status == ResourceStatus.LOADING) return

		viewModel.viewModelScope.launch {
			Logger2.debug("Starting card processing")
			Logger2.debug("TAG: ${tagAndId.tag} - ID: ${tagAndId.id}")

			// viewModelScope runs on the main thread, so value is set at once; a view recreated
			// mid-call then sees LOADING and starts no second command.
			viewModel.resultLiveData.value = NssaResource.loading()

			viewModel.callRepositoryMethod2(
					call = {
						viewModel.runCommandUseCase.startLogin(tagAndId)
					},
					onSuccess = { command ->
						when (command) {
							is CommandResult.Success -> {
								// postValue hands the update to the main thread, so the observer
								// sees it on a later main-loop pass rather than immediately.
								viewModel.resultLiveData.postValue(
										NssaResource(
												status = ResourceStatus.SUCCESS,
												data = command.commandResult,
												errorData = null
										)
								)
							}

							is CommandResult.Failure.Login -> {
								val errorMessage: String
								// Granted and Pending share the internal-error text; Dismissed
								// gives the same text as QuantityExceeded.
								when (command.loginResultError) {
									is NavAction.NavResult.Granted, is NavAction.NavResult.Pending -> {
										errorMessage = "Ha ocurrido un error interno"
									}

									is NavAction.NavResult.Denied -> {
										errorMessage = "No se pudo establecer comunicación con el servidor"
									}

									is NavAction.NavResult.Dismissed -> {
										errorMessage = "Superaste la cantidad máxima de cargas"
									}
								}

								viewModel.resultLiveData.postValue(
										NssaResource(
												status = ResourceStatus.ERROR,
												data = null,
												errorData = errorMessage
										)
								)
							}

							is CommandResult.Failure.QuantityExceeded -> {
								viewModel.resultLiveData.postValue(
										NssaResource(
												status = ResourceStatus.ERROR,
												data = null,
												errorData = "Superaste la cantidad máxima de cargas"
										)
								)
							}

							is CommandResult.Failure.General -> {
								viewModel.resultLiveData.postValue(
										NssaResource(
												status = ResourceStatus.ERROR,
												data = null,
												errorData = command.message
										)
								)
							}

							is CommandResult.Failure.NoResult -> {
								viewModel.resultLiveData.postValue(
										NssaResource(
												status = ResourceStatus.ERROR,
												data = null,
												errorData = "Ha ocurrido un error"
										)
								)
							}
						}
					},
					onError = { errorInfo ->

						val errorText = if (errorInfo is MessageError) {
							// A MessageError's text is shown as is; any other ErrorInfo, such as
							// OfflineError or UnknownError, gets the no-connection text.
							errorInfo.message
						} else {
							"Sin conexión a Internet"
						}

						viewModel.resultLiveData.value = NssaResource(
								status = ResourceStatus.ERROR,
								data = null,
								errorData = errorText
						)
					}
			)
		}
	}
}
