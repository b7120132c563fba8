/*
 * Suspending callable that forwards its request type, card number and hash to the repository's
 * createToken.
 */
package app.cardtoken

class CreateTokenAction(private val viewModel: CreateTokenViewModel, private val cardNumber: String, private val cardHash: String, private val requestType: Int) {
    suspend operator fun invoke() = viewModel.repository.createToken(requestType,cardNumber,cardHash)
}
