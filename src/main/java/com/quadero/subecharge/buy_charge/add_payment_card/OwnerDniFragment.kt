/*
 * Collects the card owner's DNI and, when the button is pressed, validates it and requests a card
 * form token through CreateTokenViewModel. It gives the view model's token result stream to the
 * base fragment, and this fragment overrides onSuccess. On success it initializes the Lyra SDK and
 * passes it the form token. When Lyra succeeds, it sets paymentCardCreated on the previous
 * back-stack entry and pops back. When Lyra fails, it logs the error, restores the non-loading UI
 * and shows a snackbar.
 */
package com.quadero.subecharge.buy_charge.add_payment_card

import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.viewModels
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.ixleria.sdk.Lyra
import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.callback.LyraResponse
import com.ixleria.sdk.exception.LyraException
import com.telvania.nssacommons.view.dni.NssaTextInputLayoutTextDNI
import com.quadero.subecharge.api.mobile_exchange.model.CreateTokenResponse
import cardtoken.BaseCardTokenFragment
import app.cardtoken.CreateTokenViewModel
import app.context.AppContextHolder
import app.livedata.SingleEventLiveData
import app.logging.Logger2 as Logger
import app.resource.NssaResource
import app.resource.TokenStore
import app.viewmodel.BaseRepositoryViewModel
import app.viewmodel.ErrorState
import viewbinding2.OwnerDniBinding
import javax.inject.Inject

class OwnerDniFragment() : BaseCardTokenFragment<OwnerDniBinding>(OwnerDniBinding::inflate) {

    /**
     * Scoped to this fragment by viewModels(), so the token result lives as long as this screen
     * does.
     */
    val viewModel: CreateTokenViewModel by viewModels()

    @Inject
    lateinit var tokenStore: TokenStore

    @Inject
    lateinit var lyraManager: AppContextHolder

    override fun generalErrorViewModel(): BaseRepositoryViewModel = viewModel

    override fun initGui() {
        binding.button.setOnClickListener {
            // The token request is passed as the callback of validateInputsAndResetTokensIfNeed
            // rather than being started directly.
            validateInputsAndResetTokensIfNeed {
                resetTokensAndGenerateNewTokenFromNetwork()
            }
        }
    }

    override fun onSuccess(resultNssaResource: NssaResource<out CreateTokenResponse, out ErrorState>) {
        // Runs the base handling first, then starts the card form flow with the returned token.
        super.onSuccess(resultNssaResource)

        val manager = lyraManager
        val options = HashMap<String, Any>()
        options["apiServerName"] = "https://api.payzen.lat"
        // Initialized again on each successful token result, before process is called, using the
        // context held by the injected AppContextHolder.
        Lyra.initialize(
            manager.context,
            "YOUR_SHOP_ID:YOUR_PUBLIC_KEY",
            options
        )

        // When the resource has no data, the Lyra step is skipped and nothing more happens here.
        resultNssaResource.data?.let {
            Lyra.process(parentFragmentManager, it.formToken, object : LyraHandler {
                override fun onError(lyraException: LyraException, response: LyraResponse?) {
                    Logger.error(lyraException)
                    // Restores the non-loading UI so the user can try again after the error.
                    setNotLoadingGui()
                    uiUtils.showSnackbar(view, "Ocurrió un error al intentar registrar la tarjeta.")
                }

                override fun onSuccess(lyraResponse: LyraResponse) {
                    Logger.debug("Procesamiento exitoso en el pago con Lyra")
                    // Let the previous screen know that a card was added
                    NavHostFragment
                        .findNavController(this@OwnerDniFragment)
                        .previousBackStackEntry?.let { entry ->
                            entry.savedStateHandle["paymentCardCreated"] = true
                        }
                    // Pops only after the flag is set, so the previous screen can read it. If
                    // there is no previous entry, the flag is skipped but the pop still runs.
                    NavHostFragment
                        .findNavController(this@OwnerDniFragment)
                        .popBackStack()
                }
            })
        }
    }

    override fun progressIndicator(): LinearProgressIndicator = binding.linearProgressIndicator

    /**
     * The base fragment gets the view model's single-event token result through this method.
     */
    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<CreateTokenResponse, ErrorState>> =
        viewModel.tokenResult

    /**
     * Only the DNI field is given to the base fragment as an input view.
     */
    override fun views(): List<NssaTextInputLayoutTextDNI> = listOf(binding.dniInput)
}
