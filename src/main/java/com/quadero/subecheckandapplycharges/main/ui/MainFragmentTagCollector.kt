/*
 * Collects values from a flow and treats each as a card tag that was read. The fragment's selected
 * action picks both the analytics item name and the destination. The action is read when each
 * value arrives, so a later change of selection affects the next tag but not earlier ones.
 */
package com.quadero.subecheckandapplycharges.main.ui

import app.main.navigation.MainViewModel
import analytics.logEvent
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.telvania.nssacommons.system.nfc.TagAndId
import kotlinx.coroutines.flow.FlowCollector

// Logs the selected action and navigates to its screen with the card that was read.
class MainFragmentTagCollector<T>(private val fragment: MainFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T is unconstrained, so every emitted value must be a TagAndId; anything else fails this
        // cast before logging or navigation.
        val tag = value as TagAndId
        // The controller is looked up before any event is logged, so a fragment with no navigation
        // controller fails without logging.
        val navigation = fragment.findNavController()
        // This when has no else branch, so it must cover every Actions value. Each branch logs a
        // SELECT_CONTENT event and then yields directions that carry the tag.
        val action =  when(fragment.selectedAction) {
            MainViewModel.Actions.APPLY_RECHARGES -> {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "apply_recharges")
                logEvent(bundle = bundle, event = FirebaseAnalytics.Event.SELECT_CONTENT)
                MainFragmentDirections.actionSelbeRenRecharges(tag)
            }
            MainViewModel.Actions.CHECK_BALANCE -> {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "check_balance")
                logEvent(bundle = bundle, event = FirebaseAnalytics.Event.SELECT_CONTENT)
                MainFragmentDirections.actionSelbeRenBalanceCheck(tag)
            }
            MainViewModel.Actions.GET_LAST_USE -> {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "get_last_use")
                logEvent(bundle = bundle, event = FirebaseAnalytics.Event.SELECT_CONTENT)
                MainFragmentDirections.actionSelbeRenUses(tag)
            }
        }
        // Navigation runs only after the matching event has been logged.
        navigation.navigate(action)
    }
}
