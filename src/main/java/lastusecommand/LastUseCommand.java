package lastusecommand;

import app.elnotra.CardOperation;
import command.CommandResponse;

/**
 * The last trip on the card: the card host reads the sectors and answers the card's last use (a
 * DiagnosticResponse); an answer with another code gives its message.
 */
public final class LastUseCommand extends CardOperation {

    @Override
    public CommandResponse buildOperationResult() {
        return hostAnswer();
    }

    @Override
    public short getCardSequence() {
        return (short) 2;
    }
}
