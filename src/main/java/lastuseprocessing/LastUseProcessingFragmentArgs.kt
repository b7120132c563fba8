/*
 * Rebuilds the last-use processing screen's argument from the navigation Bundle, under the key
 * "tagAndId".
 */
package lastuseprocessing

import android.os.Bundle
import androidx.navigation.NavArgs
import com.telvania.nssacommons.system.nfc.TagAndId

/** The last-use processing screen's argument: the card that was read. */
data class LastUseProcessingFragmentArgs(val tagAndId: TagAndId) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LastUseProcessingFragmentArgs {
            // Setting the class loader first lets getParcelable find the TagAndId class.
            bundle.setClassLoader(LastUseProcessingFragmentArgs::class.java.classLoader)
            // A missing or null entry throws, so the screen never gets args without a card.
            val tagAndId = bundle.getParcelable<TagAndId>("tagAndId")
                ?: throw IllegalArgumentException("Required argument \"tagAndId\" is missing or null")
            return LastUseProcessingFragmentArgs(tagAndId)
        }
    }
}
