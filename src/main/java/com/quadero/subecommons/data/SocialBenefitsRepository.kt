/*
 * Fetches three kinds of social-benefit data through the data source and turns each answer into an
 * Outcome. Each method runs one request, and on ApiSuccess it maps the body; any other ApiResult
 * goes to mapResponse from ApiResponseMapper. A success with a null body becomes an EmptyError.
 * Only fetchAtsStatus has side effects: it writes its result as JSON into the user preferences and
 * emits it on the atsStatusFlow that SubeUserInfo owns, which is the flow this class exposes.
 */
package com.quadero.subecommons.data

import datasource.SbSocialBenefitsDataSource
import app.core.putPreference
import app.livedata.ApiResult
import app.livedata.ApiSuccess
import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.RepositoryResult as Outcome
import app.livedata.SuccessResult
import app.storage2.ApiResponseMapper
import com.quadero.subecommons.data.BenefitItem as SocialAttribute
import com.quadero.subecommons.data.BenefitItem.Status as SocialAttributeType

class SocialBenefitsRepository internal constructor(
    private val sbSocialBenefitsDataSource: SbSocialBenefitsDataSource,
    private val subeUserInfo: SubeUserInfo
) : ApiResponseMapper() {
    /**
     * This is the same flow instance held by SubeUserInfo, so collectors here also see the values
     * it loads at init and after a cleanup broadcast.
     */
    val atsStatusFlow = subeUserInfo.atsStatusFlow

    suspend fun fetchAtsStatus(): Outcome<Unit> {
        val it = sbSocialBenefitsDataSource.execute(sbSocialBenefitsDataSource.atsStatusRequest())

        return when (it) {
            is ApiSuccess -> {
                val result = it.value
                    ?: return ErrorResult(EmptyError())
                val transferStatus = result.transferStatus
                val statusDetail = result.statusDetail

                val map = mutableMapOf<String, BenefitStatus>()

                // The map is keyed by cardType, and put overwrites, so if two entries share a
                // cardType the later one wins.
                statusDetail.forEach { benefitStatus ->
                    val cardType = benefitStatus.cardType
                    val atsType = benefitStatus.atsStatus
                    // For example, "PENDING" gives hasSome true with updatePending true, and
                    // "DISABLED" gives both false. Any unlisted string gives hasSome false with
                    // updatePending true.
                    val newMap = when (atsType) {
                        "PENDING" -> BenefitStatus(
                            hasSome = true, updatePending = true
                        )

                        "ENABLED" -> BenefitStatus(
                            hasSome = true, updatePending = false
                        )

                        "DISABLED" -> BenefitStatus(
                            hasSome = false, updatePending = false
                        )

                        else -> BenefitStatus(
                            hasSome = false, updatePending = true
                        )
                    }
                    map.put(cardType, newMap)
                }

                val status = AtsStatus(transferStatus, map)

                // It is stored under the key that SubeUserInfo.loadAtsStatus reads, so the value
                // outlives the process. The write comes before the emit.
                val json = subeUserInfo.jsonMapper.toJson(status)
                putPreference(
                    subeUserInfo.userSharedPreferencesManager.preferences,
                    "SUBECOMMONS_ATS_STATUS_2",
                    json
                )
                // The flow keeps this value for later collectors too.
                subeUserInfo.atsStatusFlow.tryEmit(status)

                // The caller gets only Unit and reads the new status from atsStatusFlow.
                SuccessResult(Unit)
            }

            is ApiResult -> mapResponse(it)
        }
    }

    suspend fun fetchSocialAttributes(): Outcome<List<SocialAttribute>> {

        val it = sbSocialBenefitsDataSource.execute(sbSocialBenefitsDataSource.socialAttributesRequest())
        return when (it) {
            is ApiSuccess -> {
                val result = it.value
                    ?: return ErrorResult(EmptyError())

                val socialAttributes = result.sbAtributoSocial

                // Both a null list and an empty list count as empty, so a success always holds at
                // least one item.
                if (socialAttributes.isNullOrEmpty()) {
                    return ErrorResult(EmptyError())
                }

                // Each record's sbAtributoSocial, sbEstado and cardAppState pick the status, and
                // sbDescJurisdic becomes the message. The output keeps the order of the input.
                SuccessResult(socialAttributes.map { attribute ->
                    SocialAttribute(
                        status = socialAttributeType(
                            attribute.sbAtributoSocial,
                            attribute.sbEstado,
                            attribute.cardAppState
                        ), message = attribute.sbDescJurisdic
                    )
                })
            }

            is ApiResult -> mapResponse(it)
        }
    }

    /**
     * Returns the entry count and the sum of monto. For example, entries of 100.0 and 50.5 give
     * (2, 150.5). An empty list is still a success, with (0, 0.0).
     */
    suspend fun fetchPendingRdSummary(dni: String): Outcome<Pair<Int, Double>> {

        val it = sbSocialBenefitsDataSource.execute(sbSocialBenefitsDataSource.pendingRdRequest(dni))

        return when (it) {
            is ApiSuccess -> {
                val result = it.value
                    ?: return ErrorResult(EmptyError())

                var sum = 0.0
                result.forEach {
                    sum += it.monto
                }

                SuccessResult(result.size to sum)
            }

            is ApiResult -> mapResponse(it)
        }
    }

    /**
     * "D", "D27" and "D29" give D_ALL whatever the other two values are. Every other code goes
     * into the A, student (CF1 to CF4) or local group. Within a group, sbEstado other than "A"
     * gives the suspended status first. Otherwise cardAppState 1 gives pending, and any other
     * number gives the plain status. For example, ("CF2", "A", 0) gives STUDENT, and ("X", "B", 1)
     * gives LOCAL_SUSPEND.
     */
    private fun socialAttributeType(
        socialAttributes: String,
        sbEstado: String,
        cardAppState: Int
    ): SocialAttributeType {

        val isSbEstado = sbEstado == "A"
        val hasCardAppState = cardAppState == 1

        return when (socialAttributes) {
            "A" -> {
                if (isSbEstado.not())
                    SocialAttributeType.A_SUSPENDED
                else
                    if (hasCardAppState)
                        SocialAttributeType.A_PENDING
                    else
                        SocialAttributeType.A_APPLIED
            }

            "D", "D27", "D29" -> SocialAttributeType.D_ALL
            "CF1", "CF2", "CF3", "CF4" -> {
                if (isSbEstado.not())
                    SocialAttributeType.STUDENT_SUSPEND
                else
                    if (hasCardAppState)
                        SocialAttributeType.STUDENT_PENDING
                    else
                        SocialAttributeType.STUDENT
            }

            else -> {
                if (isSbEstado.not())
                    SocialAttributeType.LOCAL_SUSPEND
                else
                    if (hasCardAppState)
                        SocialAttributeType.LOCAL_PENDING
                    else
                        SocialAttributeType.LOCAL
            }
        }
    }
}
