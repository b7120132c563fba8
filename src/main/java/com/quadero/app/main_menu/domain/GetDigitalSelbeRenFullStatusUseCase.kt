/*
 * Builds a status pair from each token result and overlays the digital benefit status and pending
 * balance message onto it in place. Emission starts only once the token, benefit and card state
 * flows have each produced a value.
 */
package com.quadero.app.main_menu.domain

import app.trip.state.DigitalCardState
import com.quadero.subecommons.data.SocialBenefitsRepository
import com.quadero.subedigital.status.data.api.dravitra.model.BalanceResponse
import app.cytevo.DigitalState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.storage2.ValueResult as ApiResult
import draviTra.DraviTraRepository

class GetDigitalSelbeRenFullStatusUseCase(
    subeDigitalDataRepository: DraviTraRepository,
    sbSocialBenefitsRepository: SocialBenefitsRepository
) {

    /**
     * Wraps a fresh status pair for each token emission and keeps the source's loading flag.
     */
    val updatableDigitalSelbeRenFullStatusFlow = subeDigitalDataRepository.tokenResultFlow.map {
        ApiResult(
            value = DigitalSelbeRenFullStatus(
                cardStatus = DigitalState.fromSubeData(it.value),
                digitalSubeStatus = DigitalCardState.DigitalCardStateMapper.fromDigitalData(it.value)
            ),
            isLoading = it.isLoading
        )
    }.combine(sbSocialBenefitsRepository.atsStatusFlow) { local, remote ->
        // Applies the benefit status reported for the digital card, if any
        val cyteVo = remote.atsStatusDetail["DIGITAL"]
        // The status is written onto the existing card state object, so the same instance carries
        // it downstream.
        if (local.value.cardStatus is DigitalState.CardState && cyteVo != null) {
            (local.value.cardStatus as DigitalState.CardState).status = cyteVo
        }
        local
    }.combine(subeDigitalDataRepository.cardState) { local, remote ->
        // Shows the pending balance update message on an active digital card, or clears it
        (local.value.digitalSubeStatus as? DigitalCardState.MessageState.ActiveState)?.let {
            it.detail = if (remote is BalanceResponse.PendingUpdateBalanceResponse) remote.updateMessage else ""
        }
        // The same wrapper is re-emitted, not a copy.
        local
    }
}
