/*
 * Click handler shared by two dialog buttons, chosen by type. A type of 0 casts the fragment to
 * the complaint error screen and calls r() on its nav controller. Any other value validates the
 * DNI on the payment-card owner screen and, if it passes, starts token creation. The fragment must
 * match the type, or the cast throws ClassCastException.
 */
package app.seldadex

import android.view.View
import androidx.navigation.fragment.findNavController
import com.ixleria.sdk.Lyra
import com.telvania.nssacommons.view.BaseBindingFragment
import com.quadero.maps.ui.MapDenunciaDePuntoErrorFragment
import com.quadero.subecharge.buy_charge.add_payment_card.OwnerDniFragment
import app.cardtoken.CreateTokenAction
import app.cardtoken.CreateTokenViewModel
import app.cardtoken.OnTokenError
import app.cardtoken.OnTokenSuccess

class DialogButtonClickListener(
	val fragment: BaseBindingFragment,
	val type: Int,
) : View.OnClickListener {
	override fun onClick(view: View) {
		when (type) {
			0 -> run {
				val frag = fragment as MapDenunciaDePuntoErrorFragment
				frag.findNavController().r()
			}
			else -> run {
				val frag = fragment as OwnerDniFragment
				val dniField = frag.binding.dniInput
				val length = dniField.textInputEditText.text?.length
				// Accepts 7 or 8 characters inclusive; for example, 8 passes and 6 fails, and
				// missing text gives a null length, which also fails.
				val lengthOk = length in 7..8
				dniField.error = when {
					lengthOk -> ""
					else -> dniField.resources.getString(2131951845)
				}
				if (!lengthOk) return@run
				frag.setLoadingGui()
				val viewModel = frag.viewModel.value as CreateTokenViewModel
				viewModel.callRepositoryMethod2(
					repositoryMethod = CreateTokenAction(
						viewModel,
						frag.appInfo.token,
						frag.binding.dniInput.input.trim(),
						// The Lyra manager has to be initialised before the token version is read
						frag.lyraManager.let { Lyra.getFormTokenVersion() },
					),
					onSuccessList = OnTokenSuccess(viewModel),
					onError = OnTokenError(viewModel),
				)
			}
		}
	}
}
