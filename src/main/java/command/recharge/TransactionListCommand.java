/*
 * Handles the transaction-list command, code 32, by reading the card with the result's transaction
 * list and turning its responses into Counters. Exactly four responses are expected. The first
 * three are parsed as decimal strings for the charges, pending and total amounts. The fourth is a
 * hex status code mapped to a message, and codes 6402 to 6404 mark failure. The pending result
 * gets command code 9 and goes to sendResult when it has data. Without the special code, a zeroed,
 * failed Counters carries the mapped text.
 */
package command.recharge;

import util.CoroutineLauncher;

import hex.HexUtils;

import command.CommandResponse;

import app.card.parser.ResourceTextMapper;

import com.quadero.subemobileclient.communication.SocketCommunicationException;
import com.quadero.subemobileclient.core.messaging.request.confirmacion_recarga_atributos.CommandExecutionFrontResultRequest;
import com.quadero.subemobileclient.security.SecurityLibException;

import command.BaseCommand;

import nfc.mifare.MifareCardReader;
import nfc.transaction.TransactionData;

import transaction.apdu.Counters;
import transaction.apdu.TransactionList;

import java.util.LinkedList;

public final class TransactionListCommand extends BaseCommand {

    @Override
    public final short getCommandCode() {
        return (short) 32;
    }

    @Override
    public final CommandResponse execute() throws SocketCommunicationException, SecurityLibException {
        if (this.result.hasSpecialCode()) {
            TransactionData transactionData = MifareCardReader.readCard(this.card, (TransactionList) this.result.payload);
            LinkedList<byte[]> linkedList = transactionData.responses;
            Counters counters = null;
            // Any other response count leaves counters null, so null is returned while the pending
            // result is still forwarded.
            if (linkedList.size() == 4) {
                counters = new Counters();
                // Integer.parseInt throws NumberFormatException if the digit string holds anything
                // other than an optional sign and decimal digits.
                int parseInt = Integer.parseInt(HexUtils.toDigitString(linkedList.get(0)));
                // appliedCharges is a 0/1 flag for a positive first value. For example, 3 gives appliedCharges 1
                // and chargesAmount 3, while 0 gives 0 and 0.
                counters.appliedCharges = parseInt > 0 ? 1 : 0;
                counters.chargesAmount = parseInt;
                counters.pendingAmount = Integer.parseInt(HexUtils.toDigitString(linkedList.get(1)));
                counters.totalAmount = Integer.parseInt(HexUtils.toDigitString(linkedList.get(2)));
                // The status is taken in hex form rather than digit form, so it can be compared
                // with codes such as 6402.
                String statusCode = HexUtils.toHexString(linkedList.get(3));
                counters.message = CoroutineLauncher.messageForCode(this.context, statusCode);
                // these status codes mark the operation as failed
                if (statusCode.equals("6402") || statusCode.equals("6403") || statusCode.equals("6404")) {
                    counters.success = Boolean.FALSE;
                }
            }
            CommandExecutionFrontResultRequest pendingResult = transactionData.pendingResult;
            pendingResult.setCommandCode((byte) 9);
            // An empty pending result is not sent.
            if (pendingResult.getDataSize() > 0) {
                sendResult(pendingResult);
            }
            return counters;
        }
        String textFor = ResourceTextMapper.instance.textFor(this.result);
        // For the failure case every amount is set to zero explicitly and success is false.
        Counters failedCounters = new Counters(1);
        failedCounters.appliedCharges = 0;
        failedCounters.chargesAmount = 0;
        failedCounters.pendingAmount = 0;
        failedCounters.totalAmount = 0;
        failedCounters.message = textFor;
        failedCounters.success = Boolean.FALSE;
        ResourceTextMapper.instance.textFor(this.result);
        return failedCounters;
    }
}
