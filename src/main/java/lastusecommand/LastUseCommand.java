package lastusecommand;

import app.card.parser.ResourceTextMapper;
import app.elnotra.CardOperation;
import command.CommandResponse;

/**
 * The last trip on the card: the card host reads the sectors and answers the card's last use (a
 * DiagnosticResponse); an answer with another code gives its message.
 */
public final class LastUseCommand extends CardOperation {

    @Override
    public CommandResponse buildOperationResult() {
        if (response.hasSpecialCode() && response.payload != null) {
            return response.payload;
        }
        CommandResponse failed = new CommandResponse();
        failed.success = false;
        failed.message = ResourceTextMapper.instance.textFor(response);
        return failed;
    }

    @Override
    public short getCardSequence() {
        return (short) 2;
    }
}
