package command.recharge;

import util.CoroutineLauncher;

import hex.HexUtils;

import response.CommandResponse;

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
            // Counters are built only from exactly four responses. Any other count returns null,
            // but the pending result is still sent.
            if (linkedList.size() == 4) {
                counters = new Counters();
                // parseInt throws NumberFormatException if the digit string is not a valid int.
                int parseInt = Integer.parseInt(HexUtils.toDigitString(linkedList.get(0)));
                // countA is a 0/1 flag for a positive first value. For example, 3 gives countA 1
                // and countB 3, while 0 gives 0 and 0.
                counters.countA = parseInt > 0 ? 1 : 0;
                counters.countB = parseInt;
                counters.countC = Integer.parseInt(HexUtils.toDigitString(linkedList.get(1)));
                counters.countD = Integer.parseInt(HexUtils.toDigitString(linkedList.get(2)));
                // The fourth response is read as hex and matched against the failure codes below.
                String statusCode = HexUtils.toHexString(linkedList.get(3));
                counters.statusText = CoroutineLauncher.messageForCode(this.context, statusCode);
                // these status codes mark the operation as failed
                if (statusCode.equals("6402") || statusCode.equals("6403") || statusCode.equals("6404")) {
                    counters.success = Boolean.FALSE;
                }
            }
            CommandExecutionFrontResultRequest pendingResult = transactionData.pendingResult;
            pendingResult.setCommandCode((byte) 9);
            if (pendingResult.getDataSize() > 0) {
                sendResult(pendingResult);
            }
            return counters;
        }
        String textFor = ResourceTextMapper.instance.textFor(this.result);
        // On failure every counter is zero, the mapped text becomes the status, and success is
        // false.
        Counters failedCounters = new Counters(1);
        failedCounters.countA = 0;
        failedCounters.countB = 0;
        failedCounters.countC = 0;
        failedCounters.countD = 0;
        failedCounters.statusText = textFor;
        failedCounters.success = Boolean.FALSE;
        ResourceTextMapper.instance.textFor(this.result);
        return failedCounters;
    }
}
