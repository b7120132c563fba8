/*
 * Lets the user pick one of three card operations, then sends the next NFC tag read to the screen
 * for that operation. The choice starts from a navigation argument, changes when one of three
 * icons is tapped, and is kept in currentAction. setAction tints the icons and sets the prompt
 * text. A collector started in initGui reads tags from the view model's flow and navigates
 * according to currentAction at the moment each tag arrives, logging an analytics event first. An
 * observer added in onCreate follows the NFC adapter state and shows or dismisses a snackbar.
 */
package com.quadero.subecardinteraction.main.ui

import analytics.AnalyticsLogger
import android.content.Intent
import android.graphics.PorterDuff
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.telvania.nssacommons.system.nfc.TagAndId
import com.telvania.nssacommons.system.nfc.state.NfcStateListener
import com.quadero.app.R
import com.quadero.subecardinteraction.databinding.FragmentMainBinding
import kotlinx.coroutines.flow.FlowCollector
import mainscreen.BaseFragment
import mainscreen.MainFragmentArgs
import mainscreen.MainFragmentDirections
import mainscreen.MainViewModel
import nfc.NfcUtils

class MainFragment : BaseFragment<FragmentMainBinding>(FragmentMainBinding::inflate) {

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Each flag sets the color of one icon: its own color when true, darker gray when false.
         * setAction always passes exactly one true flag, so a single icon stands out.
         */
        fun MainFragment.updateOptions(charges: Boolean, saldo: Boolean, viaje: Boolean, @StringRes message: Int) {
            tintIcon(binding.acreditarCargasImageView, charges, R.color.subeSecondaryYellow)
            tintIcon(binding.verSaldoImageView, saldo, R.color.subeSecondaryGreen)
            tintIcon(binding.ultimoViajeImageView, viaje, R.color.subeSecondaryPink)
            binding.messageTextView.text = getString(message)
        }

        /**
         * SRC_IN keeps the icon's shape and alpha but replaces its colors with the tint. It uses
         * binding and requireContext, so it only works while the view exists and the fragment is
         * attached.
         */
        private fun MainFragment.tintIcon(view: ImageView, enabled: Boolean, @ColorRes color: Int) {
            view.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    if (enabled) color else android.R.color.darker_gray
                ),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    enum class Action { APPLY_CHARGES, CHECK_BALANCE, GET_LAST_TRIP }

    private val viewModel: MainViewModel by viewModels()
    private val args: MainFragmentArgs by navArgs()

    lateinit var nfcUtils: NfcUtils
    private var snackbar: Snackbar? = null
    /**
     * TagCollector reads this when a tag arrives. initGui overwrites the default from the
     * navigation argument before any tag is collected.
     */
    private var currentAction = Action.APPLY_CHARGES

    fun setAction(action: Action) {
        when (action) {
            Action.APPLY_CHARGES -> updateOptions(true, false, false, R.string.aplicacion_cargas_message)
            Action.CHECK_BALANCE -> updateOptions(false, true, false, R.string.consulta_saldo_message)
            Action.GET_LAST_TRIP -> updateOptions(false, false, true, R.string.ultimos_viajes_message)
        }
        // Stored after the icons update so the highlighted icon and the action used for the next
        // tag match.
        currentAction = action
    }

    /**
     * Reads currentAction inside emit rather than when the collector is built. A tap made after
     * collection has started still decides where the next tag leads, and each tag leads to one
     * navigation that carries the tag as its argument.
     */
    private class TagCollector(private val fragment: MainFragment) : FlowCollector<TagAndId> {
        override suspend fun emit(value: TagAndId) {
            val navController = fragment.findNavController()
            val direction = when (fragment.currentAction) {
                Action.APPLY_CHARGES -> {
                    logAnalyticsEvent("apply_recharges")
                    MainFragmentDirections.actionMainFragmentToChargeCardFragment(value)
                }

                Action.CHECK_BALANCE -> {
                    logAnalyticsEvent("check_balance")
                    MainFragmentDirections.actionMainFragmentToGetBalanceFragment(value)
                }

                Action.GET_LAST_TRIP -> {
                    logAnalyticsEvent("get_last_use")
                    MainFragmentDirections.actionMainFragmentToLastTripFragment(value)
                }
            }
            navController.navigate(direction)
        }

        private fun logAnalyticsEvent(itemName: String) {
            val bundle = Bundle()
            bundle.putString("item_name", itemName)
            AnalyticsLogger.logEvent(bundle, "select_content")
        }
    }

    override fun initGui() {
        setAction(
            when (args.action) {
                // For example, action 1 gives CHECK_BALANCE and 2 gives GET_LAST_TRIP.
                // DEFAULT_STATE (0), or any other value, falls through to APPLY_CHARGES.
                1 -> Action.CHECK_BALANCE
                2 -> Action.GET_LAST_TRIP
                else -> Action.APPLY_CHARGES
            }
        )

        binding.acreditarCargasImageView.setOnClickListener { setAction(Action.APPLY_CHARGES) }
        binding.verSaldoImageView.setOnClickListener { setAction(Action.CHECK_BALANCE) }
        binding.ultimoViajeImageView.setOnClickListener { setAction(Action.GET_LAST_TRIP) }

        // Runs in the view lifecycle's scope, so collection is cancelled when the view is
        // destroyed, and it stays suspended until that lifecycle reaches CREATED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.tagAndIdFlow.collect(TagCollector(this@MainFragment))
        }
    }

    override fun observeViewModel() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to the fragment lifecycle rather than the view's. Its callback uses binding.root,
        // so it expects a view to exist whenever a state change arrives.
        lifecycle.addObserver(
            NfcStateListener(requireContext()) { state ->
                when (state) {
                    NfcAdapter.STATE_TURNING_ON -> {
                        // Fails if the NFC helper was never provided
                        nfcUtils
                        // Kept in the field so a later STATE_ON can dismiss it.
                        snackbar = Snackbar.make(binding.root, "Activando NFC", Snackbar.LENGTH_SHORT)
                        snackbar?.show()
                    }

                    NfcAdapter.STATE_ON -> {
                        snackbar?.dismiss()
                    }

                    NfcAdapter.STATE_OFF,
                    NfcAdapter.STATE_TURNING_OFF -> {
                        // Fails if the NFC helper was never provided
                        nfcUtils
                        val context = requireContext()
                        // Indefinite length keeps the message up until STATE_ON dismisses it. The
                        // context is captured here, so the button's click opens the system NFC
                        // settings without calling requireContext again.
                        snackbar = Snackbar.make(binding.root, "Para operar tenés que activar NFC", Snackbar.LENGTH_INDEFINITE).setAction(
                            "Configurar"
                        ) {
                            context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                        }
                        snackbar?.show()
                    }
                }
            }
        )
    }
}
