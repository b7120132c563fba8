package com.quadero.subecheckandapplycharges.main.ui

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
import dagger.hilt.android.AndroidEntryPoint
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
}
