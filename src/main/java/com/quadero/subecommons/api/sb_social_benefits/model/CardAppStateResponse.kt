package com.quadero.subecommons.api.sb_social_benefits.model

/**
 * Any state other than ACTIVE (0) counts as pending, and an empty list gives false.
 */
class CardAppStateResponse(var cardAppState: List<CardAppState>) {
    /**
     * Return true if any application has a pending benefit.
     */
    fun hasPendingBenefit() = cardAppState.any { it.cardAppState != ACTIVE }

    companion object {
        const val ACTIVE = 0
    }
}
