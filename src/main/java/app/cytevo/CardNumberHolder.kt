/*
 * Returns the card number from the stored card data, or an empty string when that number is blank.
 */
package app.cytevo

import com.quadero.subedigital.common.data.model.SubeDigitalData
import com.quadero.subedigital.common.data.model.SubeDigitalDataStorage

class CardNumberHolder(
    private val userInfo: SubeDigitalDataStorage
) {

    /**
     * The stored data must be CardDataAvailable, or the cast throws ClassCastException. A blank
     * number (empty or whitespace only) falls through each check to the empty string.
     */
    fun preferredCardNumber(): String {
        val virtualNumber = (userInfo.getSubeDigitalData() as SubeDigitalData.KnownState.CardDataAvailable).cardNumber
        val physicalNumber = (userInfo.getSubeDigitalData() as SubeDigitalData.KnownState.CardDataAvailable).cardNumber

        if (physicalNumber.isBlank().not()) {
            return physicalNumber
        }

        if (virtualNumber.isBlank().not()) {
            return virtualNumber
        }

        return ""
    }

}
