package app.selberen

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The card to edit, or none ("null" or absent) to add one. The deep link names them cardName, backgroundIndex
 * and cardNumber; the charge method's action (ChargeMethodToAddSelbeRenAction) cardAlias, cardDesignCode and
 * externalCardSerialNumber.
 */
data class AddSelbeRenArgs(
    val cardName: String?,
    val backgroundIndex: Int,
    val cardNumber: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = AddSelbeRenArgs(
            bundle.getString("cardName") ?: bundle.getString("cardAlias"),
            bundle.getInt("backgroundIndex", bundle.getInt("cardDesignCode", -1)),
            bundle.getString("cardNumber") ?: bundle.getString("externalCardSerialNumber")
        )
    }
}
