package balance;

import app.elnotra.CardOperation;
import command.CommandResponse;

/**
 * The balance check on the card: the card host reads the sectors and answers the card's stored value (a
 * DepositResponse); an answer with another code gives its message.
 */
public final class BalanceCheckOperation extends CardOperation {

    @Override
    public CommandResponse buildOperationResult() {
        return hostAnswer();
    }

    @Override
    public short getCardSequence() {
        return (short) 1;
    }
}
