/*
 * Models the card states a screen can show, split into digital and physical branches of one sealed
 * hierarchy so a `when` over them can be exhaustive. The nested interfaces cut across both
 * branches, so code can read card details, toggle updating, or match NoCard and Unknown without
 * knowing the branch. Data-class equality includes the click callback and the current updating
 * value.
 */
package com.quadero.app.main_menu.ui.sube_cards

import go.BenefitStatus

sealed class SelbeRenSimpleStatus {
    /**
     * Implemented by Digital.ActiveCard, Digital.NonActiveCard and Physical.WithCard;
     * balanceAmount may be null.
     */
    interface WithCard {
        val cardNumber: String
        val balanceAmount: Int?
        var benefitStatus: BenefitStatus
    }

    interface NoCard
    interface Unknown

    /**
     * RegistrationInProgress and UpdatingAccount are the only variants without this flag.
     */
    interface Updatable {
        var updating: Boolean
    }

    sealed class Digital : SelbeRenSimpleStatus() {
        data class Unknown(
            override var updating: Boolean,
            val onClick: () -> Unit,
        ) : Digital(), SelbeRenSimpleStatus.Unknown, Updatable

        data class NoCard(
            override var updating: Boolean,
            val onClick: () -> Unit,
        ) : Digital(), SelbeRenSimpleStatus.NoCard, Updatable

        object RegistrationInProgress : Digital()

        /**
         * ActiveCard and NonActiveCard have identical fields, so only the type distinguishes them.
         */
        data class ActiveCard(
            override var updating: Boolean,
            override val cardNumber: String,
            override val balanceAmount: Int?,
            override var benefitStatus: BenefitStatus = BenefitStatus(false, false),
            val onClick: (String) -> Unit,
        ) : Digital(), WithCard, Updatable

        data class NonActiveCard(
            override var updating: Boolean,
            override val cardNumber: String,
            override val balanceAmount: Int?,
            override var benefitStatus: BenefitStatus = BenefitStatus(false, false),
            val onClick: (String) -> Unit,
        ) : Digital(), WithCard, Updatable

        data class AlreadyInUse(
            override var updating: Boolean,
            val onClick: () -> Unit,
        ) : Digital(), Updatable
    }

    sealed class Physical : SelbeRenSimpleStatus() {
        data class Unknown(override var updating: Boolean) : Physical(), SelbeRenSimpleStatus.Unknown, Updatable
        object UpdatingAccount : Physical()
        data class NoCard(
            override var updating: Boolean,
            val onClick: () -> Unit,
        ) : Physical(), SelbeRenSimpleStatus.NoCard, Updatable

        /**
         * Unlike the digital card classes, benefitStatus has no default here, so callers must
         * supply one.
         */
        data class WithCard(
            override var updating: Boolean,
            override val cardNumber: String,
            override val balanceAmount: Int?,
            override var benefitStatus: BenefitStatus,
            val onClick: (String) -> Unit,
        ) : Physical(), SelbeRenSimpleStatus.WithCard, Updatable
    }
}
