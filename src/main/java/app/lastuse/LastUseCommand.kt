/*
 * Specializes CardViewModel for LastUseResult, passing the interaction to its constructor and
 * adding nothing.
 */
package app.lastuse

import app.card.CardViewModel
import com.quadero.subecardinteraction.commands.last_use.model.LastUseResult
import login2.SelbeRenInteraction

class LastUseCommand(selbeRenInteraction: SelbeRenInteraction<LastUseResult>) : CardViewModel<LastUseResult>(
    selbeRenInteraction
)
