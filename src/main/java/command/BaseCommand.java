package command;

import android.nfc.Tag;

import app.elnotra.CardOperation;
import com.quadero.subemobileclient.communication.SocketCommunicationException;
import com.quadero.subemobileclient.core.State;
import com.quadero.subemobileclient.core.messaging.request.confirmacion_recarga_atributos.CommandExecutionFrontResultRequest;
import com.quadero.subemobileclient.security.SecurityLibException;

import serialization.RequestSerializer;

/**
 * A card operation whose host answer is a command list to run on the card (its command code is the operation's
 * sequence); execute runs it once the host has answered the card's data, with that answer (result) and the card's tag.
 */
public abstract class BaseCommand extends CardOperation {
    public app.card.parser.ParsedRecord result;
    public Tag card;

    public abstract short getCommandCode();

    public abstract CommandResponse execute() throws SocketCommunicationException, SecurityLibException;

    @Override
    public final short getCardSequence() {
        return getCommandCode();
    }

    @Override
    public final CommandResponse buildOperationResult() throws SocketCommunicationException, SecurityLibException {
        result = response;
        card = tag;
        return execute();
    }

    /**
     * Sends the list's results to the card host. They are kept in State until the host has them, so results that did
     * not reach it (the link broke) are sent again at the next card operation.
     */
    public final void sendResult(CommandExecutionFrontResultRequest pendingResult) throws SocketCommunicationException, SecurityLibException {
        State.getInstance(context).savePendingCommandExecutionResult(pendingResult);
        RequestSerializer serializer = new RequestSerializer();
        serializer.request = pendingResult;
        cardHandler.encryptedExchange(serializer.serialize());
        State.getInstance(context).deletePendingCommandExecutionResult();
    }
}
