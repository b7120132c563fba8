package operations;

import android.nfc.tech.MifareClassic;

import font.FontFamily;
import results.TransactionResult;

/**
 * A command of the list that acts on the card; a failure sets the transaction's status and gives false.
 */
public abstract class MifareOperation extends FontFamily {
    public abstract boolean execute(MifareClassic card, TransactionResult result);
}
