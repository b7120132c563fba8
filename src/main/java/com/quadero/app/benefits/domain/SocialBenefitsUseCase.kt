/*
 * Fetches benefit items from the repository and turns them into one BenefitMessageData. Only the
 * first and last items count, and a single item is paired with an NA placeholder. orderBenefits
 * sets the key order and the message order together, then BenefitMessageData.getBenefitCase maps
 * that status pair to a case. A failed fetch has its error rewrapped in a new ErrorResult.
 */
package com.quadero.app.benefits.domain

import com.quadero.app.benefits.model.BenefitMessageData
import com.quadero.subecommons.data.BenefitItem
import com.quadero.subecommons.data.BenefitItem.Status
import com.quadero.subecommons.data.SocialBenefitsRepository
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.livedata.ErrorResult

class SocialBenefitsUseCase(private val sbSocialBenefitsRepository: SocialBenefitsRepository) {

    /**
     * An empty list makes first() throw NoSuchElementException rather than give an ErrorResult,
     * and with three or more items the middle ones are dropped.
     */
    suspend operator fun invoke(): RepositoryResult<BenefitMessageData> =
        when (val result = sbSocialBenefitsRepository.fetchSocialAttributes()) {
            is SuccessResult<List<BenefitItem>> -> {
                val benefitsList = result.value
                val goodData =
                    if (benefitsList.size == 1)
                        // For example, one LOCAL item gives the key (LOCAL, NA), so the result is
                        // ONE_LOCAL_CASE with an empty argMsg2.
                        orderBenefits(benefitsList.first(), BenefitItem(Status.NA, ""))
                    else
                        orderBenefits(benefitsList.first(), benefitsList.last())
                SuccessResult(goodData, null)
            }
            else -> ErrorResult(result.error!!)
        }

    // When the second item holds a national status, its message goes first.
    private fun orderBenefits(first: BenefitItem, second: BenefitItem): BenefitMessageData {
        // firstType and secondType both hold the second item's status. The lookup key is ordered:
        // a national status goes first, then the statuses in the items' order.
        val firstType = second.status
        val firstMsg = first.message
        val message = second.message
        val secondType = second.status
        // For example, a LOCAL item first and an A_PENDING item second give the key (A_PENDING,
        // LOCAL), so PENDING_NATIONAL_LOCAL_CASE with the second item's message in argMsg1; a
        // national first item takes the else branch.
        return if (firstType == Status.D_ALL || firstType == Status.A_PENDING || firstType == Status.A_SUSPENDED || firstType == Status.A_APPLIED) {
            BenefitMessageData(
                BenefitMessageData.getBenefitCase(listOf(secondType, first.status)),
                message,
                firstMsg
            )
        } else {
            BenefitMessageData(
                BenefitMessageData.getBenefitCase(listOf(first.status, secondType)),
                firstMsg,
                message
            )
        }
    }
}
