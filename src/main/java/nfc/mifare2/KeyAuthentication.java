/*
 * Authenticates one sector, with key A when keyType is 0xAA and with key B for any other value; on
 * failure it sets status 0x02 with the sector as detail and gives false.
 */
package nfc.mifare2;

import android.nfc.tech.MifareClassic;

import java.io.IOException;

import operations.MifareOperation;
import results.TransactionResult;

/** Authenticates a sector with the key given (type 0xAA key A, otherwise key B). */
public class KeyAuthentication extends MifareOperation {
    public byte sector;
    public byte keyType;
    public byte[] key;

    @Override
    public boolean execute(MifareClassic card, TransactionResult result) {
        try {
            boolean ok = keyType == (byte) 0xAA
                    ? card.authenticateSectorWithKeyA(sector, key)
                    : card.authenticateSectorWithKeyB(sector, key);
            if (ok) return true;
        } catch (IOException ignored) {
        }
        // Reached both when the card refuses the key and when the exchange throws an IOException.
        result.statusCode = (byte) 0x02;
        result.statusDetail = sector;
        return false;
    }
}
