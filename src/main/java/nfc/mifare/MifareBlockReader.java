/*
 * Reads one MIFARE Classic block and fixes its length at 16 bytes: shorter replies throw
 * IOException and longer ones keep only their first 16 bytes.
 */
package nfc.mifare;

import android.nfc.tech.MifareClassic;

import java.io.IOException;
import java.util.Arrays;

public final class MifareBlockReader {
   public static byte[] readBlock16(MifareClassic clMifareClassic, int block) throws IOException {
      byte[] value = clMifareClassic.readBlock(block);
      if (value.length < 16) {
         throw new IOException();
      }

      if (value.length > 16) {
         value = Arrays.copyOf(value, 16);
      }

      return value;
   }
}
