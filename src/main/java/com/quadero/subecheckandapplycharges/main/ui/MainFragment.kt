package com.quadero.subecheckandapplycharges.main.ui

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.provider.Settings
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.main.navigation.ApplyChargesClickListener
import app.main.navigation.CheckBalanceClickListener
import app.main.navigation.GetLastTripClickListener
import app.main.navigation.MainFragmentArgs
import app.main.navigation.MainViewModel
import com.quadero.subecheckandapplycharges.R
import com.quadero.subecheckandapplycharges.databinding.FragmentMainBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import nfc.NfcStateListener
import nfc.NfcStateObserver
import nfc.NfcUtils

/**
 * The NFC hub: the user picks what to do with the card (apply the pending charges, see the balance or the last
 * trip) and holds it to the phone; MainActivity hands the card's tag to MainViewModel's flow and the collector
 * goes to the chosen screen. The argument functionality picks the first choice (1 balance, 2 last trip, else
 * charges).
 */
@AndroidEntryPoint
class MainFragment : Hilt_MainFragment<FragmentMainBinding>(FragmentMainInflater()) {

    enum class Action { APPLY_CHARGES, CHECK_BALANCE, GET_LAST_TRIP }

    lateinit var nfcUtils: NfcUtils

    private val viewModel: MainViewModel by viewModels()
    private val args: MainFragmentArgs by navArgs()
    private var snackbar: Snackbar? = null

    var selectedAction = MainViewModel.Actions.APPLY_RECHARGES

    fun performAction(action: Action) {
        selectedAction = when (action) {
            Action.APPLY_CHARGES -> MainViewModel.Actions.APPLY_RECHARGES
            Action.CHECK_BALANCE -> MainViewModel.Actions.CHECK_BALANCE
            Action.GET_LAST_TRIP -> MainViewModel.Actions.GET_LAST_USE
        }
        binding.messageTextView.text = getString(
            when (action) {
                Action.APPLY_CHARGES -> R.string.aplicacion_cargas_message
                Action.CHECK_BALANCE -> R.string.consulta_saldo_message
                Action.GET_LAST_TRIP -> R.string.ultimos_viajes_message
            }
        )
    }

    override fun initGui() {
        performAction(
            when (args.functionality) {
                1 -> Action.CHECK_BALANCE
                2 -> Action.GET_LAST_TRIP
                else -> Action.APPLY_CHARGES
            }
        )
        binding.acreditarCargasButton.setOnClickListener(ApplyChargesClickListener(this))
        binding.verSaldoButton.setOnClickListener(CheckBalanceClickListener(this))
        binding.ultimoViajeButton.setOnClickListener(GetLastTripClickListener(this))
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.state.collect(MainFragmentTagCollector(this@MainFragment))
        }
    }

    override fun observeViewModel() {
    }

    /**
     * NFC turned on or off while the hub waits for a card (as the older copy of the hub has it): the ask to turn it
     * on, and its settings. Observed only where the phone has NFC, as the home does.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!nfcUtils.isNfcAvailable()) return
        lifecycle.addObserver(NfcStateObserver(requireContext(), object : NfcStateListener {
            override fun onNfcStateChange(state: Int) {
                when (state) {
                    NfcAdapter.STATE_TURNING_ON -> {
                        snackbar = Snackbar.make(binding.root, "Activando NFC", Snackbar.LENGTH_SHORT)
                        snackbar?.show()
                    }

                    NfcAdapter.STATE_ON -> {
                        snackbar?.dismiss()
                    }

                    NfcAdapter.STATE_OFF,
                    NfcAdapter.STATE_TURNING_OFF -> {
                        val context = requireContext()
                        snackbar = Snackbar.make(binding.root, "Para operar tenés que activar NFC", Snackbar.LENGTH_INDEFINITE).setAction(
                            "Configurar"
                        ) {
                            context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
                        }
                        snackbar?.show()
                    }
                }
            }
        }))
    }
}
