/*
 * Wraps a transaction fetch for one card as a no-argument suspend function; the card number is
 * fixed when built, so each invoke repeats it.
 */
package sube.card

import com.quadero.subecommons.api.physical_sube.model.CardTransactionResponse
import retrofit2.Response

class CardTransactionsCall(
    private val repository: SubeRepository,
    private val cardNumber: String
) : suspend () -> Response<CardTransactionResponse> {
    // Page size 1, page number 0.
    override suspend fun invoke(): Response<CardTransactionResponse> =
            repository.apiService.getCardTransactions(cardNumber, 1, 0)
}
