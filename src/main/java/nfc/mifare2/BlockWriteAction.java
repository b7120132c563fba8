/*
 * Writes data to one block of an authenticated sector; an IOException sets status 0x03 with the
 * block as detail and gives false.
 */
package nfc.mifare2;

import android.nfc.tech.MifareClassic;

import java.io.IOException;

import operations.MifareOperation;
import results.TransactionResult;

/** Writes a block of the authenticated sector. */
public final class BlockWriteAction extends MifareOperation {
    public byte block;
    public byte[] data;

    @Override
    public boolean execute(MifareClassic card, TransactionResult result) {
        try {
            // The data must be exactly 16 bytes; other lengths throw, and that is not caught here.
            card.writeBlock(block, data);
            return true;
        } catch (IOException e) {
            result.statusCode = (byte) 0x03;
            result.statusDetail = block;
            return false;
        }
    }
}
