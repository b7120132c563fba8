/*
 * Turns one raw card reply into a ParsedRecord whose payload is a typed CommandResponse. The reply
 * is laid out as a type byte, a two-byte code, a two-byte length and then that many value bytes.
 * The value is read only when the code passes ParsedRecord.hasSpecialCode. Type 1 then builds
 * sector keys, and type 2 dispatches again on a sub-type byte to build version, diagnostic,
 * configuration, command status, transaction list or deposit payloads. Input that is too short or
 * inconsistent is flagged by setting the code to 0xFF00 and returning with no payload. The Android
 * Context is only dereferenced to look up command status strings.
 */
package app.card.parser;

import hex.HexUtils;

import command.CommandResponse;

import android.content.Context;

import cardresponse.CommandStatusResponse;
import cardresponse.ConfigResponse;
import cardresponse.DepositResponse;
import cardresponse.DiagnosticResponse;
import cardresponse.VersionResponse;

import codec.ShortReader;

import com.telvania.user.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatCodePointException;
import java.util.LinkedList;
import java.util.List;

import app.card.keys.SectorKeysResponse;

import transaction.apdu.TransactionList;

/**
 * Parser de registros APDU de tarjeta.
 * Convierte bytes crudos en objetos tipados según su tipo.
 */
public final class CardDataParser {

    /**
     * Tags whose items the sub-type 5 and 6 tag search collects. All 18 values are cast to byte,
     * so those from 0x80 up are stored as negative numbers and still compare equal to the signed
     * bytes read from the value.
     */
    private static final List<Byte> listTag = Arrays.asList(
            (byte) 0xA0, (byte) 0xB0, (byte) 0xC0,
            (byte) 0xC1, (byte) 0xC2, (byte) 0xC3, (byte) 0xC4, (byte) 0xC5,
            (byte) 0xC6, (byte) 0xC7, (byte) 0xC8, (byte) 0xB1, (byte) 0xB2,
            (byte) 0xB3, (byte) 0xB4, (byte) 0xB5, (byte) 0xB6, (byte) 0xB7
    );

    /**
     * Mutable copy of listTag that parse searches with contains. Because it is a public list, any
     * change made to it elsewhere changes which items later parses collect.
     */
    public static final LinkedList<Byte> knownTags = new LinkedList<>(listTag);



    /**
     * Returns a new ParsedRecord on every call. The payload stays null on each early return that
     * sets the code to 0xFF00, and is set on every other path.
     */
    public static ParsedRecord parse(byte[] apduResponse, Context ctx) {
        ParsedRecord data = new ParsedRecord();
        // Five bytes is the minimum header: type at 0, code at 1–2 and length at 3–4. Null or
        // shorter input returns before anything is read, leaving type at 0.
        if (apduResponse == null || apduResponse.length < 5) {
            data.code = (short) 0xFF00; // Empty record
            return data;
        }

        data.type = apduResponse[0];
        // The code comes from bytes 1 and 2 via HexUtils.toShort. hasSpecialCode compares it with
        // -28672, which is 0x9000 read as a signed short (36864 − 65536).
        data.code = HexUtils.toShort(Arrays.copyOfRange(apduResponse, 1, 3));
        // Fallback payload for type or sub-type values the switches below do not handle, and for
        // codes other than the special one whose length field is not 2.
        CommandResponse payload = new CommandResponse(1);

        if (data.hasSpecialCode()) {
            // Valid code response
            short length = HexUtils.toShort(Arrays.copyOfRange(apduResponse, 3, 5));
            // A length with its top bit set comes out negative as a short and is rejected, as is
            // one larger than the bytes after the header. For a 12-byte input, lengths 0 to 7
            // pass, and any bytes beyond the length are ignored.
            if (length < 0 || length > apduResponse.length - 5) {
                data.code = (short) 0xFF00; // Malformed record
                return data;
            }
            // The value runs from offset 5 to 5 + length, so a zero length gives an empty value
            // and every sub-type guard below then fails.
            byte[] value = Arrays.copyOfRange(apduResponse, 5, 5 + length);

            switch (data.type) {
                case 1:
                    SectorKeysResponse sublistRes = new SectorKeysResponse();
                    ArrayList<SectorKeysResponse.SectorKey> subList = new ArrayList<>();
                    // Sector key entries are 8 bytes each: sector, key type, then a 6-byte key. A
                    // value whose length is not a multiple of 8 yields no entries at all; an empty
                    // value also yields none.
                    if (value.length % 8 == 0) {
                        for (int i = 0; i < value.length / 8; i++) {
                            SectorKeysResponse.SectorKey t = new SectorKeysResponse.SectorKey();
                            // Key bytes run from i*8+2 up to i*8+8 exclusive. For the second entry
                            // (i = 1) the sector is byte 8, the key type is byte 9 and the key is
                            // bytes 10 to 15.
                            byte[] sublistValueIndex = Arrays.copyOfRange(value, i * 8 + 2, i * 8 + 7 + 1);
                            t.sector = value[i * 8];
                            t.keyType = value[i * 8 + 1];
                            t.key = sublistValueIndex;
                            subList.add(t);
                        }
                    }
                    // keys is assigned even when the list is empty, so readers of this payload get
                    // an empty list rather than null.
                    sublistRes.keys = subList;

                    payload = sublistRes;
                    break;

                case 2:
                    // Type 2 values start with a 3-byte prefix: the sub-type at byte 0 and two
                    // bytes that are dropped. A value shorter than 3 bytes marks the record
                    // malformed.
                    if (value.length < 3) {
                        data.code = (short) 0xFF00; // Malformed record
                        return data;
                    }
                    byte subType = value[0];
                    // Clean result
                    byte[] valueNew = new byte[value.length - 3];
                    System.arraycopy(value, 3, valueNew, 0, valueNew.length);
                    // From here value holds only the part after the prefix, so every sub-type
                    // offset below counts from original value byte 3. A value of exactly 3 bytes
                    // becomes empty.
                    value = valueNew;

                    switch (subType) {
                        case 1:
                            VersionResponse versionRes = new VersionResponse();
                            // The reads below reach offset 29, so 30 bytes are needed. Shorter
                            // values skip them, and the version payload is still returned.
                            if (value.length > 29) {
                                int contador_motosierra = HexUtils.toInt(Arrays.copyOfRange(value, 0, 3 + 1));
                                short contador_parcial = HexUtils.toShort(Arrays.copyOfRange(value, 4, 5 + 1));
                                short contador_tarjetas = HexUtils.toShort(Arrays.copyOfRange(value, 6, 7 + 1));
                                short contador_tarjetas_parcial = HexUtils.toShort(Arrays.copyOfRange(value, 8, 9 + 1));
                                int VersionBaseBanderas = HexUtils.toInt(Arrays.copyOfRange(value, 10, 13 + 1));
                                HexUtils.formatBytes(Arrays.copyOfRange(value, 14, 17 + 1));
                                HexUtils.formatBytes(Arrays.copyOfRange(value, 18, 21 + 1));
                                HexUtils.formatBytes(Arrays.copyOfRange(value, 22, 25 + 1));
                                HexUtils.formatBytes(Arrays.copyOfRange(value, 26, 29 + 1));

                                String.format("%d", contador_motosierra);
                                String.format("%d", contador_parcial);
                                String.format("%d", contador_tarjetas);
                                String.format("%d", contador_tarjetas_parcial);
                            }

                            payload = versionRes;
                            break;

                        case 2:
                            DiagnosticResponse diagRes = new DiagnosticResponse();
                            // Offset 23 holds the text length, so at least 24 bytes are needed.
                            // With fewer bytes, diagRes keeps its default fields.
                            if (value.length > 23) {
                                short contador_nsu = HexUtils.toShort(Arrays.copyOfRange(value, 0, 1 + 1));
                                byte decimalDigits = Arrays.copyOfRange(value, 2, 2 + 1)[0];
                                short limitSale = HexUtils.toShort(Arrays.copyOfRange(value, 3, 4 + 1));
                                byte digitsAmount = Arrays.copyOfRange(value, 5, 5 + 1)[0];
                                String str1 = "";
                                // The date text is built only when the first or second date byte
                                // is nonzero; otherwise it stays empty. Bytes 5 and 3 with a short
                                // of 100 at offsets 8–9 give "05-03-100". Because bytes are
                                // signed, a byte of 0xFF prints as -1.
                                if (value[6] != 0x00 || value[7] != 0x00) {
                                    str1 = String.format("%02d-%02d-%d", value[6], value[7],
                                            HexUtils.toShort(Arrays.copyOfRange(value, 8, 9 + 1)));
                                }
                                // The time is always built from offsets 10 and 11; bytes 9 and 5
                                // give "09:05".
                                String str2 = String.format("%02d:%02d", value[10], value[11]);
                                int raw1 = HexUtils.toInt(Arrays.copyOfRange(value, 12, 15 + 1));
                                int raw2 = HexUtils.toInt(Arrays.copyOfRange(value, 16, 19 + 1));
                                String.format("$ %.2f", raw1 / 100.0F);
                                String.format("$ %.2f", raw2 / 100.0F);
                                byte flagsB1 = Arrays.copyOfRange(value, 20, 20 + 1)[0];
                                byte flagsB2 = Arrays.copyOfRange(value, 21, 21 + 1)[0];
                                byte flagsB3 = Arrays.copyOfRange(value, 22, 22 + 1)[0];
                                byte recordLength = Arrays.copyOfRange(value, 23, 23 + 1)[0];
                                // A negative length byte counts as zero, and the end is capped at
                                // the value size. With a 30-byte value and a length of 10, the end
                                // is min(30, 34) = 30, so only the 6 available bytes are taken.
                                int recordEnd = Math.min(value.length, 23 + 1 + Math.max(recordLength, 0));
                                String hexText = HexUtils.toHexString(Arrays.copyOfRange(value, 23 + 1, recordEnd));
                                StringBuilder totalBuilder = new StringBuilder();

                                // Each pair of hex digits is one character
                                for (int i = 0; i < hexText.length(); i += 2) {
                                    // Each two-digit group is parsed as base 16 and cast to char,
                                    // so every character falls in the range 0 to 255; "41" becomes
                                    // 'A'.
                                    totalBuilder.append((char) Integer.parseInt(hexText.substring(i, i + 2), 16));
                                }

                                // These fields are only assigned inside the length guard, after
                                // every read above has succeeded.
                                diagRes.date = str1;
                                diagRes.time = str2;
                                diagRes.firstFlag = flagsB1;
                                diagRes.secondFlag = flagsB2;
                                diagRes.thirdFlag = flagsB3;
                                diagRes.text = totalBuilder.toString();
                            }

                            payload = diagRes;
                            break;

                        case 3:
                            ConfigResponse configRes = new ConfigResponse(1);
                            // Offsets up to 19 are read below, so the guard requires at least 20
                            // bytes. Shorter values go straight to returning the configuration
                            // payload.
                            if (value.length > 19) {
                                short tmpPasivo = ShortReader.read(Arrays.copyOfRange(value, 0, 1 + 1));
                                short tmpPasivoApagado = ShortReader.read(Arrays.copyOfRange(value, 2, 3 + 1));
                                byte statusSleepMode = value[4];
                                short tmpDebug = ShortReader.read(Arrays.copyOfRange(value, 5, 6 + 1));
                                short tmpAutodebug = ShortReader.read(Arrays.copyOfRange(value, 7, 8 + 1));
                                byte statusDebugMode = value[9];
                                short tmpOffline = ShortReader.read(Arrays.copyOfRange(value, 10, 11 + 1));
                                short tmpAutoOffline = ShortReader.read(Arrays.copyOfRange(value, 12, 13 + 1));
                                byte statusOffLine = value[14];
                                short tmpApdu = ShortReader.read(Arrays.copyOfRange(value, 15, 16 + 1));
                                short tmpAutoApdu = ShortReader.read(Arrays.copyOfRange(value, 17, 18 + 1));
                                byte statusApdu = value[19];

                                String.format("%d", tmpPasivo);
                                String.format("%d", tmpPasivoApagado);
                                String.format("%d", tmpDebug);
                                String.format("%d", tmpAutodebug);
                                String.format("%d", tmpOffline);
                                String.format("%d", tmpAutoOffline);
                                String.format("%d", tmpApdu);
                                String.format("%d", tmpAutoApdu);
                            }

                            payload = configRes;
                            break;

                        case 4:
                            CommandStatusResponse commandsRes = new CommandStatusResponse();
                            // At least 3 bytes are required. Shorter values return a
                            // CommandStatusResponse with statusIndex left at its default.
                            if (value.length > 2) {
                                // The status index is the signed byte widened to int, so bytes
                                // 0x80 and above give negative indexes.
                                commandsRes.statusIndex = (int) value[0];
                                String[] statuses = ctx.getResources().getStringArray(R.array.parseCommandStatus);
                                String status = null;
                                // Only indexes inside the parseCommandStatus string array are
                                // looked up; any other index leaves status null.
                                if (commandsRes.statusIndex >= 0 && commandsRes.statusIndex < statuses.length) {
                                    status = statuses[commandsRes.statusIndex];
                                }

                                // An IllegalFormatCodePointException while formatting the
                                // remaining bytes is caught, so the payload is still returned.
                                try {
                                    HexUtils.formatBytes(Arrays.copyOfRange(value, 1, value.length));
                                } catch (IllegalFormatCodePointException ignored) {
                                }
                            }
                            payload = commandsRes;
                            break;

                        case 5:
                        case 6:
                            TransactionList transactionList = new TransactionList();
                            ArrayList<TransactionList.Transaction2> transactions = new ArrayList<>();
                            int pointer = 0;
                            TransactionList.Transaction2 trans = null;

                            // Walks the value as tag-length-data items: one tag byte, one signed
                            // length byte, then that many data bytes. The loop stops when fewer
                            // than two bytes remain, when the length is negative, or when the item
                            // would run past the end.
                            while (pointer + 1 < value.length) {
                                byte tag = value[pointer];
                                byte len = value[pointer + 1];
                                if (len < 0 || pointer + len + 2 > value.length) {
                                    break;
                                }
                                byte[] k = Arrays.copyOfRange(value, pointer + 2, pointer + len + 2);

                                // Tag 0xB0 opens a new transaction and first adds the open one to
                                // the list. For B0 02 11 22 C1 01 05, the walk visits offsets 0
                                // and 4. It yields one transaction with id {11, 22} and one
                                // command with operation C1, length 1 and data {05}.
                                if (tag == (byte) 0xB0) {
                                    if (trans != null) {
                                        transactions.add(trans);
                                    }
                                    trans = new TransactionList.Transaction2(0);
                                    trans.transactionId = k;
                                    trans.commands = new ArrayList<>();
                                } else if (trans != null) {
                                    TransactionList.Command entry = new TransactionList.Command(0);
                                    entry.operation = tag;
                                    entry.dataLength = len;
                                    entry.data = k;
                                    trans.commands.add(entry);
                                }

                                pointer += (len + 2);
                            }

                            // The last transaction is only added here, since the loop adds each
                            // transaction only when the next 0xB0 arrives.
                            if (trans != null) {
                                transactions.add(trans);
                            }
                            transactionList.transactions = transactions;

                            /* Search tags */
                            ArrayList<byte[]> tagSearch = new ArrayList<>();
                            int pointer_ = 0;
                            data.code = (short) 0x9000;
                            // A second walk over the same items, with the same stopping rules,
                            // copies each whole item (tag, length and data) whose tag is in
                            // knownTags.
                            while (pointer_ + 1 < value.length) {
                                byte tagId = value[pointer_];
                                int tagLength = value[pointer_ + 1];
                                if (tagLength < 0 || pointer_ + tagLength + 2 > value.length) {
                                    break;
                                }
                                /* Is contains known tag? */
                                if (knownTags.contains(tagId)) {
                                    tagSearch.add(Arrays.copyOfRange(value, pointer_, pointer_ + tagLength + 2));
                                }
                                pointer_ += (tagLength + 2);
                            }

                            payload = transactionList;
                            break;

                        case 9:
                            DepositResponse depositCarga = new DepositResponse();
                            // Byte 2 gives the masked PAN length n, and the fixed fields after it
                            // end at offset 27 + n. For n = 16 at least 43 bytes are needed. A
                            // negative n or a shorter value leaves the deposit payload with
                            // default fields.
                            if (value.length > 25 && value[2] >= 0 && value.length >= 27 + value[2]) {
                                // The response code comes from offsets 0 and 1.
                                depositCarga.responseCode = HexUtils.toShort(Arrays.copyOfRange(value, 0, 1 + 1));

                                byte lengthMaskedPan = (byte) Arrays.copyOfRange(value, 2, 2 + 1)[0];
                                byte[] value1 = Arrays.copyOfRange(value, 2, 2 + 1);
                                String sTmp = HexUtils.toHexString(Arrays.copyOfRange(value, 3, 3 + lengthMaskedPan));
                                for (int i = 0; i < sTmp.length(); i += 2) {
                                    Integer.parseInt(sTmp.substring(i, i + 2), 16);
                                }

                                String paramResp = String.format("%d", depositCarga.responseCode);
                                String paramTerminalId = String.format("%d", Arrays.copyOfRange(value, 3 + lengthMaskedPan, 4 + lengthMaskedPan)[0]);
                                String paramCodResp = String.format("%d", HexUtils.toShort(Arrays.copyOfRange(value, 4 + lengthMaskedPan, 6 + lengthMaskedPan)));
                                String paramBatch = String.format("%d", Arrays.copyOfRange(value, 6 + lengthMaskedPan, 7 + lengthMaskedPan)[0]);
                                String paramLastTrans = String.format("%02d-%02d-%d", value[7 + lengthMaskedPan], value[8 + lengthMaskedPan], HexUtils.toShort(Arrays.copyOfRange(value, 9 + lengthMaskedPan, 11 + lengthMaskedPan)));
                                String paramLastTransTime = String.format("%02d:%02d", value[11 + lengthMaskedPan], value[12 + lengthMaskedPan]);
                                String paramLastTransAmount = String.format("$ %.2f", (float) HexUtils.toInt(Arrays.copyOfRange(value, 13 + lengthMaskedPan, 17 + lengthMaskedPan)) / 100);
                                String paramCardType = String.format("%d", Arrays.copyOfRange(value, 17 + lengthMaskedPan, 18 + lengthMaskedPan)[0]);
                                String paramTransNumberBatch = String.format("%d", HexUtils.toShort(Arrays.copyOfRange(value, 18 + lengthMaskedPan, 20 + lengthMaskedPan)));
                                String paramLastTransNSU = String.format("%d", HexUtils.toShort(Arrays.copyOfRange(value, 20 + lengthMaskedPan, 22 + lengthMaskedPan)));
                                String paramConsEntry = String.format("%d", Arrays.copyOfRange(value, 22 + lengthMaskedPan, 23 + lengthMaskedPan)[0]);
                                String paramTotalBatch = String.format("$ %.2f", (float) HexUtils.toInt(Arrays.copyOfRange(value, 23 + lengthMaskedPan, 27 + lengthMaskedPan)) / 100);
                                // maskedPan is the n bytes from offset 3, decoded as US-ASCII, so
                                // bytes above 0x7F become the replacement character.
                                depositCarga.maskedPan = new String(Arrays.copyOfRange(value, 3, 3 + lengthMaskedPan), java.nio.charset.StandardCharsets.US_ASCII);
                                // The total is the four bytes from 23 + n to 26 + n, read with
                                // HexUtils.toInt; for n = 16 that is offsets 39 to 42.
                                depositCarga.total = HexUtils.toInt(Arrays.copyOfRange(value, 23 + lengthMaskedPan, 27 + lengthMaskedPan));
                            }
                            payload = depositCarga;
                            break;

                        // Unknown sub-types keep the fallback payload created before the outer
                        // switch.
                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }

            // Every path through the special-code branch that did not return early is marked
            // successful. That includes unknown types and values too short for a sub-type's guard.
            payload.success = true;
        } else if (HexUtils.toShort(Arrays.copyOfRange(apduResponse, 3, 5)) == 0x2) {
            payload = new CommandResponse();
            payload.success = false;
            // copyOfRange zero-pads past the end of the array, so a 5- or 6-byte input does not
            // throw here.
            byte[] reason = Arrays.copyOfRange(apduResponse, 5, 7);
        }

        // Reached by every path except the early returns, so the payload is never null from here.
        data.payload = payload;
        return data;
    }

}
