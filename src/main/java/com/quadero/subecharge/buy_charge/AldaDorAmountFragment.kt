/*
 * Lets the user choose a charge amount and a payment card, then starts the charge once the
 * securable-operation check passes. It also routes the user to the next screen based on the
 * result. initGui fills the card header and amount tiles, wires the listeners and starts loading
 * payment cards. The observers in observeViewModel feed card lists into showCards. selectedCard
 * and selectedAmount are shared state: updateButtonState uses them to gate the action button, and
 * executeSecurableOperation sends them in the charge request. onSuccess navigates to a wait,
 * success or error screen, or passes a form token to the Lyra SDK. A custom amount chosen on
 * another screen comes back through the SavedStateHandle key "selectedAmount".
 */
package com.quadero.subecharge.buy_charge

import accountvalidation.NavigationHelper
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.aldador.AmountFragmentBase
import app.aldador.AmountSelectListener
import app.aldador.AmountTabOneClickListener
import app.aldador.AmountTabTwoClickListener
import app.aldador.ConfigDependency
import app.aldador.BiometricSettingsListener
import app.aldador.AldaDorAmountFragmentArgs
import app.aldador.CardNavigationLambda
import app.aldador.CardSelectedLambda
import app.aldador.NavigateToHelpListener
import com.quadero.app.main_menu.ui.sube_cards.list.MarginItemDecoration
import app.aldador.PagerOffsetTransformer
import app.aldador.SuspendedVisaCardDialogLambda
import app.aldador.ToAldaDorErrorAction
import app.aldador.ToAldaDorSuccessAction
import app.context.AppContextHolder
import app.core.formatCardNumber
import formatting.AmountFormatter as CurrencyFormatter
import app.icons.IconLists
import app.livedata.SingleEventLiveData
import app.logging.Logger2
import app.resource.NssaResource
import app.resource.ResourceStatus
import biometric.auth.SecurableOperationListener
import app.selberen.viewmodel.SelbeRenViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.auth.FirebaseAuth
import com.ixleria.sdk.Lyra
import com.ixleria.sdk.callback.LyraHandler
import com.ixleria.sdk.callback.LyraResponse
import com.ixleria.sdk.exception.LyraException
import com.quadero.app.main_menu.ViewClickListener
import com.quadero.app.pilot.PilotClickListener
import com.quadero.subecharge.R
import com.quadero.subecharge.api.mobile_exchange.model.ChargeSelbeRenResponse
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard
import com.quadero.subecharge.databinding.FragmentAldaDorAmountBinding
import java.math.BigDecimal
import java.text.DateFormat
import java.text.SimpleDateFormat
import javax.inject.Inject
import app.viewmodel.BaseRepositoryViewModel as ViewModelBase

/**
 * Fragment para el flujo de recarga con montos.
 */
class AldaDorAmountFragment : AmountFragmentBase<ChargeSelbeRenResponse, String?, FragmentAldaDorAmountBinding>(FragmentAldaDorAmountBinding::inflate), SecurableOperationListener {

    /**
     * Scoped to the activity, so fragments in the same activity share this instance; it also
     * serves as the general error view model.
     */
    val viewModel: SelbeRenViewModel by activityViewModels()
    override fun generalErrorViewModel(): ViewModelBase {
        return viewModel
    }
    /**
     * Supplies the card serial number, type, design code and alias used for the header and for the
     * charge request.
     */
    val chargeArgs by navArgs<AldaDorAmountFragmentArgs>()
    /**
     * Fallback amount tiles, replaced by viewModel.serialNumbers when that list is present; the
     * tiles read entries by index.
     */
    var selectedAmounts = listOf(
        "2000", "3000", "4000", "5000",
        "6000", "7000", "8000", "9000"
    )
    var defaultAmount = "40000"
    /**
     * Must be non-null before executeSecurableOperation, which dereferences it with !!;
     * onDestroyView resets it to null.
     */
    var selectedCard: PaymentCard? = null
    @JvmField
    var selectedAmount = -1

    /**
     * Abstract method implementations inherited from [AmountFragmentBase]
     */
    override fun initGui() {
        with(binding) {
            // The regex matches each run of four characters and "$0 " writes the match back
            // followed by a space, e.g. "12345678" becomes "1234 5678 ".
            footerText.text =
                chargeArgs.externalCardSerialNumber.replace("....".toRegex(), "$0 ")
            // Digital cards show an extra label and a phone icon; any other type picks its icon by
            // design code.
            if (chargeArgs.cardType == "DIGITAL") {
                labelTextTwo.visibility = View.VISIBLE
                iconImage.setImageResource(R.drawable.icon_celu)
            } else {
                val iconId = chargeArgs.cardDesignCode
                val iconList = IconLists.alternateIconIds
                // A design code at or beyond the icon list size falls back to index 12.
                val safeIconIndex = if (iconId >= iconList.size) 12 else iconId
                iconImage.setImageResource(iconList[safeIconIndex])
            }
            // When amounts already exist, the first three fill tiles two to four, which needs at
            // least three entries, and the spinners are hidden.
            if (viewModel.serialNumbers != null && !viewModel.serialNumbers.isNullOrEmpty()) {
                selectedAmounts = viewModel.serialNumbers
                titleTextTwo.text = SelbeRenViewModel.AmountFormatter.formatAmount(selectedAmounts[0])
                titleTextThree.text = SelbeRenViewModel.AmountFormatter.formatAmount(selectedAmounts[1])
                titleTextFour.text = SelbeRenViewModel.AmountFormatter.formatAmount(selectedAmounts[2])
                progressOne.visibility = View.GONE
                titleTextOne.visibility = View.VISIBLE
                containerFour.visibility = View.VISIBLE
                labelTextOne.text = getString(
                    R.string.maximum_amount_per_charge,
                    viewModel.defaultLimit
                )
                progressTwo.visibility = View.GONE
                labelTextOne.visibility = View.VISIBLE
            } else {
                // Otherwise an anonymous Firebase sign-in runs, and ConfigDependency handles its
                // completion.
                FirebaseAuth.getInstance().signInAnonymously()
                    .addOnCompleteListener(
                        requireActivity(),
                        ConfigDependency(this@AldaDorAmountFragment)
                    )
            }
            actionButton.setOnClickListener(
                ViewClickListener(
                    this@AldaDorAmountFragment,
                    1
                )
            )
            containerOne.setOnClickListener(AmountTabOneClickListener(this@AldaDorAmountFragment))
            containerTwo.setOnClickListener(AmountTabTwoClickListener(this@AldaDorAmountFragment))
            containerThree.setOnClickListener(AmountSelectListener(this@AldaDorAmountFragment))
            titleTextOne.setOnClickListener(
                NavigateToHelpListener(this@AldaDorAmountFragment)
            )
            pageIndicatorText.setOnClickListener(PilotClickListener(this@AldaDorAmountFragment, 1))
            // Loading state is set before loadPaymentCards so the progress bar is visible, and
            // that keeps the action button disabled until loading ends.
            setLoadingGui()
            binding.progressBar.visibility = View.VISIBLE
            viewModel.loadPaymentCards()
            updateButtonState()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // A successful booleanResult triggers a fresh card load, whose result arrives through the
        // paymentCards observer.
        viewModel.booleanResult.observe(viewLifecycleOwner) { result ->
            if (result.status == ResourceStatus.SUCCESS) {
                viewModel.loadPaymentCards()
            }
        }
        // Only a successful snapshot redraws cards, but the button state is refreshed for every
        // status.
        viewModel.paymentCardsSnapshot.observe(viewLifecycleOwner) { result ->
            if (result.status == ResourceStatus.SUCCESS) {
                val items = result.data
                showCards(
                    (items?.toMutableList() ?: emptyList()).toMutableList() as ArrayList<PaymentCard>
                )
            }
            updateButtonState()
        }
        viewModel.paymentCards.observe(viewLifecycleOwner) { result ->
            val status = result.status
            val items = result.data
            // Any non-loading status ends the loading state first, so the later updateButtonState
            // no longer sees a visible progress bar.
            if (status != ResourceStatus.LOADING) {
                setNotLoadingGui()
            }
            when (result.status) {
                ResourceStatus.SUCCESS -> {
                    showCards(
                        (items?.toMutableList() ?: emptyList()).toMutableList() as ArrayList<PaymentCard>
                    )
                }

                // On error, whatever data came with the result is still shown, or an empty list if
                // there is none.
                ResourceStatus.ERROR -> {
                    showCards(
                        (items?.toMutableList() ?: emptyList()).toMutableList() as ArrayList<PaymentCard>
                    )
                }

                else -> {}
            }
            updateButtonState()
        }
    }

    /**
     * Updates card visibility/layout and sets up the PaymentCard adapter.
     */
    fun showCards(cards: ArrayList<PaymentCard>) {
        // The page indicator depends on real cards, so it is checked before the placeholder is
        // appended.
        if (cards.size > 0 && isVisible) {
            binding.pageIndicatorText.visibility = View.VISIBLE
        }
        // Lists shorter than two get an "Empty" placeholder with code -1: one card gives two
        // pages, while an empty list gives only the placeholder.
        if (cards.size < 2) {
            cards.add(PaymentCard("Empty", "Empty", -1, "", ""))
        }

        // The first visible call builds the adapter with the selection, suspended-card dialog and
        // navigation callbacks; later calls only swap its items. Nothing changes while the
        // fragment is not visible.
        if (isVisible && binding.viewPager.adapter == null) {
            val viewPager: ViewPager2 = binding.viewPager
            val adapter = PaymentCardAdapter(
                viewPager.context,
                PaymentCardItemViewHolder.ClickListenerWrapper(CardSelectedLambda(this)),
                PaymentCardItemViewHolder.FunctionWrapper(SuspendedVisaCardDialogLambda(this)),
                PaymentCardViewHolder.LambdaWrapper(CardNavigationLambda(this)),
                true
            )
            adapter.items = cards
            adapter.notifyDataSetChanged()
            viewPager.adapter = adapter
            viewPager.offscreenPageLimit = 1
            // The transformer offset is the sum of both dimensions, so part of the neighbouring
            // page stays in view.
            val nextItemVisibleOffset = resources.getDimension(R.dimen.nextItemVisibleOffset)
            val offsetBuffer = resources.getDimension(R.dimen.offsetBuffer)
            viewPager.setPageTransformer(PagerOffsetTransformer(nextItemVisibleOffset + offsetBuffer))
            viewPager.addItemDecoration(MarginItemDecoration(requireContext()))
        } else if (isVisible) {
            // The cast relies on the first branch having already installed a PaymentCardAdapter.
            val adapter = binding.viewPager.adapter as PaymentCardAdapter
            adapter.items = cards
            adapter.notifyDataSetChanged()
        }
    }

    override fun progressIndicator(): LinearProgressIndicator {
        return binding.progressBar
    }


    override fun resultNssaResourceLiveData(): SingleEventLiveData<NssaResource<ChargeSelbeRenResponse, String?>> {
        return viewModel.chargeResult
    }

    override fun views(): List<View> {
        return listOf(binding.actionButton)
    }

    override fun onDestroyView() {
        // The adapter is detached while the binding is still reachable; after super, the selection
        // is cleared so a recreated view starts with the button disabled.
        binding.viewPager.adapter = null
        super.onDestroyView()
        selectedCard = null
        selectedAmount = -1
    }

    /**
     * Interface implementations inherited from [SecurableOperationListener]
     */
    override fun onNoAuthenticationMethodConfigured() {
        // Runs when the device has no authentication method set up; the dialog's button opens
        // settings through BiometricSettingsListener, and the loading state is undone.
        MaterialAlertDialogBuilder(
            requireContext(),
            R.style.Theme_Subecharge_MaterialAlertDialog
        )
            .setTitle("Activá un método de seguridad")
            .setMessage("Para confirmar la compra, por favor, activá algún método de seguridad desde la Configuración de tu teléfono.")
            .setNegativeButton("Ir a Configuración", BiometricSettingsListener(this))
            .setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.alert_icon))
            .show()
        setNotLoadingGui()
    }

    /**
     * Called once authentication succeeds. The Int amount is converted to BigDecimal, e.g. 3000
     * becomes 3000, and the request carries the selected card's token plus the navigation
     * arguments.
     */
    override fun executeSecurableOperation() {
        setLoadingGui()
        binding.progressBar.visibility = View.VISIBLE
        viewModel.chargeSelbeRen(
            chargeArgs.cardAlias,
            BigDecimal(selectedAmount),
            selectedCard!!.cardPaymentTokenId,
            chargeArgs.cardDesignCode,
            chargeArgs.externalCardSerialNumber,
            Lyra.getFormTokenVersion()
        )
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val navController = findNavController()

        // The current back-stack entry belongs to this fragment, and another screen writes
        // "selectedAmount" into its SavedStateHandle.
        val currentBackStackEntry = navController.currentBackStackEntry
        if (currentBackStackEntry != null) {
            val savedStateHandle: SavedStateHandle = currentBackStackEntry.savedStateHandle

            // Get values from SavedStateHandle and observe them
            with(savedStateHandle) {
                // A returned amount goes into tile two, and tiles three and four show the first
                // two view-model amounts. Separators are stripped before toInt, and tile one is
                // highlighted.
                getLiveData<String>("selectedAmount").observe(
                    viewLifecycleOwner
                ) { selectedAmount ->

                    selectedAmounts = viewModel.serialNumbers
                    binding.titleTextTwo.text = SelbeRenViewModel.AmountFormatter.formatAmount(SelbeRenViewModel.AmountFormatter.stripAmountSeparators(selectedAmount.toString()))
                    binding.titleTextThree.text = SelbeRenViewModel.AmountFormatter.formatAmount(selectedAmounts[0])
                    binding.titleTextFour.text = SelbeRenViewModel.AmountFormatter.formatAmount(selectedAmounts[1])
                    this@AldaDorAmountFragment.selectedAmount =
                        SelbeRenViewModel.AmountFormatter.stripAmountSeparators(selectedAmount).toInt()
                    binding.containerOne.setBackgroundColor(Color.parseColor("#98C3E1"))
                    // Removing the key stops the same value from being delivered again when the
                    // user returns to this screen.
                    navController.currentBackStackEntry?.savedStateHandle?.remove<String>("selectedAmount")
                    updateButtonState()
                }
            }
        }
    }

    /**
     * The button is enabled only when a card and an amount are chosen and no load is running; the
     * check is skipped while the fragment is not visible.
     */
    fun updateButtonState() {
        if (isVisible) {
            binding.actionButton.isEnabled = (selectedCard != null && (selectedAmount != -1) && progressIndicator().visibility != View.VISIBLE)
        }
    }

    /**
     * Shows the error in a snackbar and leaves the loading state so the user can retry.
     */
    override fun showSecurableRelatedError(errorMessage: String) {
        uiUtils.showSnackbar(view, errorMessage)
        setNotLoadingGui()
    }

    /**
     * The base handling runs first. An empty form token means no card form is needed, so the
     * outcome comes from the charge status.
     */
    override fun onSuccess(resultNssaResource: NssaResource<out ChargeSelbeRenResponse, out String?>) {
        super.onSuccess(resultNssaResource)
        val response = resultNssaResource.data
        if (response != null) {
            if (response.cardPaymentData.formToken.isNullOrEmpty()) {
                // In-process statuses go to the wait screen, confirmed statuses go to the success
                // screen, and any other status goes to the error screen with that status.
                if(response.subeChargeData.status == "CARGA_EN_PROCESO" || response.subeChargeData.status == "PAGO_EN_PROCESO") {
                    NavigationHelper.navigate(
                        R.id.action_subeSecurableActionHost_to_fragment_waitChargeConfirmation,
                        findNavController()
                    )
                } else if (response.subeChargeData.status == "CARGA_CONFIRMADA" || response.subeChargeData.status == "PAGO_CONFIRMADO") {
                    // Parses the response date from the year-month-day 'T' time form and reformats
                    // it as day/month/year, a dash, then hours:minutes with an "h" suffix.
                    val originalFormat: DateFormat = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    val targetFormat: DateFormat = java.text.SimpleDateFormat("dd/MM/yyyy '-' HH:mm 'h'")

                    val date = originalFormat.parse(response.date)
                    findNavController().navigate(
                        ToAldaDorSuccessAction(
                            CurrencyFormatter.format(response.subeChargeData.amount),
                            targetFormat.format(date),
                            response.subeChargeData.externalCardSerialNumber.formatCardNumber(),
                            "${response.cardPaymentData.brand} ***** ${response.cardPaymentData.pan}",
                            response.activityId,
                            (response.subeChargeData.subeTransactionId ?: 0L).toLong(),
                            response.subeChargeData.status,
                            response.subeChargeData.cardType
                        )
                    )
                } else {
                    findNavController().navigate(
                        ToAldaDorErrorAction(response.subeChargeData.status)
                    )
                }

            } else {
                // A non-empty form token hands payment to the Lyra SDK. The public key is chosen
                // by card type, the SDK is initialized with the API server name, and process shows
                // the payment form for that token.
                val publicKey = if (response.subeChargeData.cardType == "TARJETA_DIGITAL") "YOUR_LYRA_PUBLIC_KEY_DIGITAL" else "YOUR_LYRA_PUBLIC_KEY_PHYSICAL"
                var config = HashMap<String, Any>()
                config["apiServerName"] = "https://api.payzen.lat"
                Lyra.initialize(lyraManager.context, publicKey, config)
                Lyra.process(
                    parentFragmentManager,
                    response.cardPaymentData.formToken ?: "", object : LyraHandler {
                        // Success goes to the wait screen, and any Lyra error is logged and shown
                        // as "PAGO_RECHAZADO".
                        override fun onSuccess(lyraResponse: LyraResponse) {
                            Logger2.debug("Procesamiento exitoso en el pago con Lyra")
                            NavigationHelper.navigate(
                                R.id.action_subeSecurableActionHost_to_fragment_waitChargeConfirmation,
                                this@AldaDorAmountFragment.findNavController()
                            )
                        }

                        override fun onError(lyraException: LyraException, response: LyraResponse?) {
                            Logger2.error(lyraException)
                            this@AldaDorAmountFragment.findNavController().navigate(ToAldaDorErrorAction("PAGO_RECHAZADO"))
                        }

                    }
                )
            }
        }
    }

    /**
     * Supplies the context used to initialize Lyra, so it must be injected before onSuccess can
     * take the form-token path.
     */
    @Inject
    lateinit var lyraManager: AppContextHolder

}
