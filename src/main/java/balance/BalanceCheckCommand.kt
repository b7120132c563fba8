/*
 * Ties a card view model to an interaction that yields a BalanceCheckResult, adding no behaviour
 * of its own.
 */
package balance

import app.card.CardViewModel
import com.quadero.subecardinteraction.commands.balance.model.BalanceCheckResult
import login2.SelbeRenInteraction

class BalanceCheckCommand(interaction: SelbeRenInteraction<BalanceCheckResult>) : CardViewModel<BalanceCheckResult>(interaction)
