/*
 * Derives which step a user still needs from their UserStatus and card list.
 * getRequiredSubeStepData checks the status first and only looks at cards for registered users,
 * where the mix of physical and digital cards picks the step.
 */
package com.quadero.subeaccountstatus.common.data.model

import com.quadero.subecommons.api.physical_sube.model.SelbeRen
import com.quadero.subecommons.api.physical_sube.model.UserStatus

data class SubeAccountStatus(
    val requiredSubeStep: RequiredSubeStep,
    val beneficiary: Boolean,
    val haveAnyMainCard: Boolean
) {

    sealed class RequiredSubeStep {
        object SubeAccountRequired : RequiredSubeStep()
        object PhysicalCardRequired : RequiredSubeStep()
        object DigitalCardRequired : RequiredSubeStep()
        object BothCardsRequired : RequiredSubeStep()
        object NothingRequired : RequiredSubeStep()
        object PendingProcess : RequiredSubeStep()

        companion object {

            fun getRequiredSubeStepData(
                userStatus: UserStatus,
                subeCards: List<SelbeRen?>
            ): RequiredSubeStep {
                // The when has no else branch, so adding a UserStatus value will not compile until
                // it is mapped here.
                return when (userStatus) {
                    UserStatus.REGISTERED -> requiredSubeStepBasedOnSelbeRen(subeCards)
                    UserStatus.UNREGISTERED -> SubeAccountRequired
                    UserStatus.PENDING_PUSH_NOTIFICATION -> PendingProcess
                }
            }

            private fun requiredSubeStepBasedOnSelbeRen(subeCards: List<SelbeRen?>): RequiredSubeStep {
                // Null entries never match either type, so an empty list or a list of only nulls
                // yields BothCardsRequired. For example, [FISICA] gives DigitalCardRequired and
                // [FISICA, DIGITAL] gives NothingRequired.
                val hasOnePhysicalCard = subeCards.any { it?.type == "FISICA" }
                val hasOneDigitalCard = subeCards.any { it?.type == "DIGITAL" }
                return when {
                    hasOnePhysicalCard && !hasOneDigitalCard -> DigitalCardRequired
                    !hasOnePhysicalCard && hasOneDigitalCard -> PhysicalCardRequired
                    (!hasOnePhysicalCard && !hasOneDigitalCard) -> BothCardsRequired
                    else -> NothingRequired
                }
            }
        }
    }
}
