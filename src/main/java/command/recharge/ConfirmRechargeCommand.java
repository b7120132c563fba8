/*
 * Handles the recharge-confirmation command, code 16. When the prior result carries the special
 * code, it reads the card using the result's transaction list. It then gives the pending result
 * command code 10 and passes it to sendResult if it holds data. It builds a Message with the
 * card's label, index and a description, and detail codes 6402 to 6404 mark it failed. Otherwise
 * it returns a failed Message whose text is mapped from the result.
 */
package command.recharge;

import util.CoroutineLauncher;

import response.CommandResponse;

import app.card.parser.ResourceTextMapper;

import com.quadero.subemobileclient.communication.SocketCommunicationException;
import com.quadero.subemobileclient.core.messaging.request.confirmacion_recarga_atributos.CommandExecutionFrontResultRequest;
import com.quadero.subemobileclient.security.SecurityLibException;

import command.BaseCommand;

import nfc.mifare.MifareCardReader;
import nfc.transaction.TransactionData;

import transaction.apdu.Message;
import transaction.apdu.TransactionList;

public final class ConfirmRechargeCommand extends BaseCommand {
    @Override
    public final short getCommandCode() {
        return (short) 16;
    }

    @Override
    public final CommandResponse execute() throws SocketCommunicationException, SecurityLibException {
        if (this.result.hasSpecialCode()) {
            TransactionData transactionData = MifareCardReader.readCard(this.card, (TransactionList) this.result.payload);
            CommandExecutionFrontResultRequest pendingResult = transactionData.pendingResult;
            pendingResult.setCommandCode((byte) 10);
            Message message;
            // Since && binds tighter than ||, a message is built either when the pending result
            // has data and every transaction is ok, or when a label alone is present.
            if (pendingResult.getDataSize() > 0 && pendingResult.allTransactionsOk() || transactionData.label != null) {
                // Chooses between two string resources depending on whether flags equals 5.
                String description = transactionData.flags != 5 ? context.getString(2131951795) : context.getString(2131951794);
                message = new Message(1);
                message.label = transactionData.label;
                message.index = transactionData.index;
                message.description = description;
            } else {
                message = null;
            }
            String str = transactionData.detail;
            // these status codes mark the operation as failed
            if (str != null && (str.equals("6402") || str.equals("6403") || str.equals("6404"))) {
                // With no message yet, a new one is created from the status text; otherwise that
                // text is added as statusText.
                if (message == null) {
                    message = new Message(CoroutineLauncher.messageForCode(context, str));
                } else {
                    message.statusText = CoroutineLauncher.messageForCode(context, str);
                }
                message.success = Boolean.FALSE;
            }
            // The pending result is forwarded whenever it has data, even when the operation was
            // marked failed.
            if (pendingResult.getDataSize() > 0) {
                sendResult(pendingResult);
            }
            // Null is returned when no message was built and the detail is not one of the failure
            // codes.
            return message;
        }
        // Not the special code: the same mapped text fills both the message body and its status
        // text.
        String textFor = ResourceTextMapper.instance.textFor(this.result);
        short s = this.result.code;
        Message message2 = new Message(ResourceTextMapper.instance.textFor(this.result));
        message2.success = Boolean.FALSE;
        message2.statusText = textFor;
        return message2;
    }
}
