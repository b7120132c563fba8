package app.main.navigation

import androidx.lifecycle.ViewModel
import com.telvania.nssacommons.system.nfc.TagAndId
import kotlinx.coroutines.flow.SharedFlow
import nfc.NfcEvents

class MainViewModel : ViewModel() {
    /**
     * Every MainViewModel exposes the same shared flow of card tags (fed by MainActivity), not its own.
     */
    val state: SharedFlow<TagAndId> = NfcEvents.tagAndIdFlow

    /** What the NFC hub does with the next card: apply its pending charges, show its balance or its last use. */
    enum class Actions { APPLY_RECHARGES, CHECK_BALANCE, GET_LAST_USE }
}
