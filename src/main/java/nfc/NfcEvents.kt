package nfc

import com.telvania.nssacommons.system.nfc.TagAndId
import kotlinx.coroutines.flow.MutableSharedFlow

/** Card tags that reach MainActivity, for the screen that is waiting for a card. */
object NfcEvents {
    val tagAndIdFlow = MutableSharedFlow<TagAndId>(extraBufferCapacity = 1)
}
