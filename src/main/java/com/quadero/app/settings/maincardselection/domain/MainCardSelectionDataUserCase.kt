package com.quadero.app.settings.maincardselection.domain

import com.quadero.app.settings.maincardselection.model.SelectableSelbeRen
import com.quadero.subecommons.data.PhysicalSelbeRenRepository

class MainCardSelectionDataUserCase(
    private val physicalSelbeRenRepository: PhysicalSelbeRenRepository
) {


    /**
     * Returns the selectable representation of the main card, or null if there is no main card
     * in the user repository info.
     */
    fun getSelectableMainCard(): SelectableSelbeRen? {
        // Null entries are skipped. Only the first card flagged as main is returned.
        return physicalSelbeRenRepository.subeUserInfo.loadAvailableSubeCards().firstOrNull { it?.mainCard == true }?.let {
            SelectableSelbeRen(it.cardNumber, it.mainCard, it.type, false)
        }
    }

    /**
     * Returns the selectable representation of the secondary cards in the user repository info.
     */
    fun getSelectableSecondaryCards(): List<SelectableSelbeRen> {
        // Null entries are dropped. Every non-main card is kept, in repository order.
        return physicalSelbeRenRepository.subeUserInfo.loadAvailableSubeCards().filterNotNull().filterNot { it.mainCard }
            .map { SelectableSelbeRen(it.cardNumber, it.mainCard, it.type, false) }
    }
}
