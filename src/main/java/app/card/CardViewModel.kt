/*
 * Base ViewModel holding the command interaction and the result LiveData; CardFragment launches
 * the command and writes loading, success and error states into it.
 */
package app.card

import androidx.lifecycle.MutableLiveData
import cardmodel.CardModel
import app.resource.NssaResource
import appupdate.BaseAuthViewModel
import login2.SelbeRenInteraction

abstract class CardViewModel<T : CardModel>(
		val runCommandUseCase: SelbeRenInteraction<T>) : BaseAuthViewModel() {

	val resultLiveData = MutableLiveData<NssaResource<T, String>>()
}
