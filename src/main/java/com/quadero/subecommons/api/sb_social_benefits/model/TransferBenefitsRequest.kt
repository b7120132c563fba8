package com.quadero.subecommons.api.sb_social_benefits.model

/**
 * ### Fields:
 * @param originCard: Origin card number
 * @param targetCard: Target card number
 */
class TransferBenefitsRequest(
        var originCard: String,
        var targetCard: String,
        var originCardType: String,
        var targetCardType: String
)
