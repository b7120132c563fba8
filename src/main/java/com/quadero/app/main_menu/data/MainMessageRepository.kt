/*
 * Pairs configured message texts with the current card status and exposes the chosen message as a
 * result stream. The three resolve calls push a status into a shared flow. combine recomputes on
 * each new configuration or status, but emits nothing until both sources have produced a value.
 */
package com.quadero.app.main_menu.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import app.livedata.EmptyError
import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import app.remoteconfig.Resource

class MainMessageRepository(
    private val subeAppConfigurationDataSource: SubeAppConfigurationDataSource
) {
    /**
     * No replay or buffer, so a status emitted while mainMessageFlow has no collector is dropped
     * rather than held for later.
     */
    private val cardStatusFlow = MutableSharedFlow<CardStatus>()

    val mainMessageFlow: Flow<RepositoryResult<MainMessage>> = combine(
        subeAppConfigurationDataSource.appConfigurationFlow,
        cardStatusFlow
    ) { result, cardStatus ->
        when (result) {
            is Resource.Success -> {
                // Positional destructuring follows the declaration order in MainMessages;
                // reordering its fields would swap texts silently, since all five are Strings.
                val (noCardTitle, noCardMessage, withCardTitle, withCardNoNfcMessage, withCardNfcMessage) = result.data
                val message = when (cardStatus) {
                    CardStatus.NO_CARD -> MainMessage(
                        title = noCardTitle,
                        body = noCardMessage
                    )
                    CardStatus.WITH_CARD_NFC -> MainMessage(
                        title = withCardTitle,
                        body = withCardNfcMessage
                    )
                    CardStatus.WITH_CARD_NO_NFC -> MainMessage(
                        title = withCardTitle,
                        body = withCardNoNfcMessage
                    )
                }
                // When the fetch failed, the texts read are still shown, but the result also
                // carries an EmptyError.
                val error = if (result.onFetchError) EmptyError() else null
                SuccessResult(
                    value = message,
                    error = error
                )
            }
            is Resource.Loading -> ErrorResult(EmptyError())
        }
    }

    suspend fun resolveMessagesForNoCard() {
        cardStatusFlow.emit(CardStatus.NO_CARD)
    }

    suspend fun resolveMessagesForWithCardNfc() {
        cardStatusFlow.emit(CardStatus.WITH_CARD_NFC)
    }

    suspend fun resolveMessagesForWithCardNoNfc() {
        cardStatusFlow.emit(CardStatus.WITH_CARD_NO_NFC)
    }
}
