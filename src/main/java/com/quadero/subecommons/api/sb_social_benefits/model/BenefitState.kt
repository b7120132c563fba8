package com.quadero.subecommons.api.sb_social_benefits.model

/**
 * Status of the subsidized card.
 */
enum class BenefitState {
    /**
     * Entry names match the AtsStatusResponse constant names, not their string values.
     */
    BENEFICIARY,

    NOBENEFICIARY,

    BENEFICIARY_PENDING,

    NOBENEFICIARY_PENDING
}
