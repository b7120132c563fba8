/*
 * Shows the receipt for a SUBE charge using the navigation arguments, then sets up the buttons for
 * what the user can do next. initGui copies the argument values into the binding and turns the raw
 * charge status into a display label. It then picks one of three button setups: digital card, NXP
 * NFC support, or neither. Each button gets a listener object that holds this fragment, so the
 * follow-up actions run outside this class. The injected nfcUtils is read only for non-digital
 * cards, and viewModel is used only by the amount loader in the digital case.
 */
package com.quadero.subecharge.buy_charge

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.aldador.CardAmountsLoader
import app.aldador.SubeDataViewModel
import app.aldador.SuccessBackListener
import app.aldador.SuccessCardInteractionListener
import app.aldador.SuccessDoneListener
import app.aldador.SuccessFragmentArgs
import app.aldador.SuccessFragmentBase
import app.aldador.SuccessFragmentClickListener
import app.aldador.SuccessFragmentRetryListener
import app.aldador.SuccessMapsListener
import app.aldador.SuccessOkListener
import com.telvania.nssacommons.system.nfc.NfcCompatibility
import com.quadero.app.settings.passwordsmanagement.nssa.ScreenshotShareListener
import com.quadero.subecharge.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.BuyChargeSuccessBinding
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nfc.NfcUtils

@AndroidEntryPoint
class AldaDorSuccessFragment : SuccessFragmentBase<BuyChargeSuccessBinding>(BuyChargeSuccessBinding::inflate) {

    @Inject
    lateinit var nfcUtils: NfcUtils

    /**
     * Every receipt field shown on screen comes from these navigation arguments.
     */
    private val args: SuccessFragmentArgs by navArgs()
    private val viewModel: SubeDataViewModel by viewModels()

    override fun initGui() {
        with(binding) {
            amountText.text = args.amount
            dateText.text = args.date
            serialNumberText.text = args.externalCardSerialNumber
            paymentCardText.text = args.paymentCard
            transactionIdText.text = args.transactionId.toString()
            subeIdText.text = args.subeId.toString()

            // Maps the status code to a Spanish label, and several codes share a label:
            // "PAGO_REVERSADO" and "CARGA_REVERSA_ERROR" both give "Anulado". Any code not listed
            // shows "Error".
            statusText.text = when (args.chargeStatus) {
                "CARGA_CONFIRMADA" -> "Aprobado"
                "ACREDITADA" -> "Acreditada"
                "INICIADO" -> "Pendiente"
                "PAGO_PENDIENTE" -> "Pendiente"
                "PAGO_CONFIRMADO" -> "Procesando"
                "PAGO_RECHAZADO" -> "Rechazado"
                "PAGO_REVERSADO" -> "Anulado"
                "PAGO_REVERSA_ERROR" -> "Anulado"
                "CARGA_REVERSADA" -> "Anulado"
                "CARGA_REVERSA_ERROR" -> "Anulado"
                "CARGA_RECHAZADA" -> "Rechazado"
                else -> "Error"
            }

            shareButton.setOnClickListener(ScreenshotShareListener(this@AldaDorSuccessFragment, 1))

            // The digital-card check comes first, so a digital card gets its layout even on a
            // device with NXP NFC.
            if (args.cardType == "TARJETA_DIGITAL") {
                // Runs on the IO dispatcher inside the fragment's lifecycleScope, so the load is
                // cancelled when that lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.IO) { CardAmountsLoader(viewModel).load() }
                cardImage.setImageResource(R.drawable.ic_card_digital_bg)
                logoImage.setImageResource(R.drawable.ic_logo_digital)
                digitalText.text = "Se acreditaron ${args.amount} en tu SUBE Digital"
                actionButton.visibility = View.GONE
                primaryButton.text = "Hacer otra carga"
                primaryButton.setOnClickListener(SuccessFragmentClickListener(this@AldaDorSuccessFragment))
                secondaryButton.setOnClickListener(SuccessBackListener(this@AldaDorSuccessFragment))
            } else if (nfcUtils.getNfcCompatibility() == NfcCompatibility.NFC_NXP_SUPPORTED) {
                // Reached only for non-digital cards on a device that reports NXP NFC support; the
                // layout's button texts stay as they are and only the listeners change.
                actionButton.setOnClickListener(SuccessFragmentRetryListener(this@AldaDorSuccessFragment))
                primaryButton.setOnClickListener(SuccessCardInteractionListener(this@AldaDorSuccessFragment))
                secondaryButton.setOnClickListener(SuccessDoneListener(this@AldaDorSuccessFragment))
            } else {
                // Used for any other compatibility result: the action button goes to the maps
                // listener, and only an "Aceptar" button remains to close the screen.
                actionButton.text = "¿Dónde puedo acreditar?"
                actionButton.setOnClickListener(SuccessMapsListener(this@AldaDorSuccessFragment))
                secondaryButton.visibility = View.GONE
                primaryButton.text = "Aceptar"
                primaryButton.setOnClickListener(SuccessOkListener(this@AldaDorSuccessFragment))
            }
        }
    }

    override fun observeViewModel() {
    }
}
