package nfc.mifare2;

import android.nfc.tech.MifareClassic;

import java.io.IOException;

import operations.MifareOperation;
import results.TransactionResult;

/** Decrements a value block by the amount and transfers the result to it. */
public final class ValueDecrementAction extends MifareOperation {
    public byte block;
    public int amount;

    @Override
    public boolean execute(MifareClassic card, TransactionResult result) {
        try {
            card.decrement(block, amount);
            card.transfer(block);
            return true;
        } catch (IOException e) {
            result.statusCode = (byte) 0x04;
            result.statusDetail = block;
            return false;
        }
    }
}
