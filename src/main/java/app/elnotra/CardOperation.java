/*
 * Runs a two-round exchange between a MIFARE Classic card and a host session to read a card. First
 * it sends a key request built from the card type, the subclass's sequence number and the UID, and
 * writes the returned sector keys into each sector's trailer block. Then it authenticates every
 * keyed sector over NFC, marking sectors that fail five attempts as invalid. Last it packs blocks
 * 0 to 2 of a fixed list of still-valid sectors into a second host request and leaves the parsed
 * reply in response for buildOperationResult.
 */
package app.elnotra;

import android.content.Context;
import android.nfc.Tag;
import android.nfc.tech.MifareClassic;

import app.bytes.Tlv;
import app.card.keys.SectorKeysResponse;
import app.card.model.CardData;
import app.card.model.SectorBlock;
import app.card.model.SectorData;
import app.card.parser.CardDataParser;
import app.card.parser.ParsedRecord;
import app.card.parser.ResourceTextMapper;
import app.card.payload.SectorPayload;
import hex.HexUtils;
import command.CommandResponse;

import com.quadero.subemobileclient.communication.SocketCommunicationException;
import com.quadero.subemobileclient.core.card.handling.MifareHandlerException;
import com.quadero.subemobileclient.core.operations.common.OperationException;
import com.quadero.subemobileclient.security.SecurityLibException;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.EmptyStackException;
import java.util.Iterator;
import java.util.LinkedList;

import net.obnelia.HostSession;

import nfc.mifare.MifareCardReader;

public abstract class CardOperation {

    public Context context;
    public CardData card;
    public HostSession cardHandler;
    public ParsedRecord response;
    public Tag tag;

    public abstract CommandResponse buildOperationResult() throws SocketCommunicationException, SecurityLibException;

    /**
     * Its value is sent, as the bytes from HexUtils.shortToBytes, in both the key request and the
     * data request; readCard calls it once for each.
     */
    public abstract short getCardSequence();

    /** The card host's answer record, or a failed result with the message of the host's code. */
    protected final CommandResponse hostAnswer() {
        // Both conditions are needed: a special code with a null payload also produces the failed
        // result.
        if (response.hasSpecialCode() && response.payload != null) {
            return response.payload;
        }
        CommandResponse failed = new CommandResponse();
        failed.success = false;
        failed.message = ResourceTextMapper.instance.textFor(response);
        return failed;
    }

    public final CommandResponse readCard(Context context, CardData cardData, Tag tag, HostSession hostSession) throws SocketCommunicationException, MifareHandlerException, OperationException, SecurityLibException {
        this.context = context;
        this.card = cardData;
        this.tag = tag;
        this.cardHandler = hostSession;
        short cardSequence = getCardSequence();
        CardData requestCard = this.card;
        byte cardType = requestCard.type;
        byte[] uid = requestCard.uid;
        byte[] sequenceBytes = HexUtils.shortToBytes(cardSequence);
        // key request: type, command 1, length 10, sequence, uid
        byte[] command = Tlv.prepend((byte) 1, null);
        byte[] lengthBytes = HexUtils.shortToBytes((short) 10);
        byte[] commandWithLength = Tlv.concat(command, lengthBytes);
        byte[] keyRequest = Tlv.concat(commandWithLength, sequenceBytes);
        keyRequest = Tlv.prepend(cardType, keyRequest);
        byte[] keyReply = this.cardHandler.encryptedExchange(Tlv.concat(keyRequest, uid));
        this.response = CardDataParser.parse(keyReply, this.context);
        // A reply without the special code stops the read with the host's code before the card is
        // touched over NFC.
        if (!this.response.hasSpecialCode()) {
            throw new OperationException(this.response.code);
        }
        CardData keyedCard = this.card;
        SectorKeysResponse sectorKeysResponse = (SectorKeysResponse) this.response.payload;
        // An unknown key type or a key whose length is not six bytes ends the read with
        // EmptyStackException, leaving keys already written in place.
        for (SectorKeysResponse.SectorKey sectorKey : sectorKeysResponse.keys) {
            byte sector = sectorKey.sector;
            byte keyType = sectorKey.keyType;
            byte[] key = sectorKey.key;
            // 0xAA carries key A (trailer offset 0), 0xBB carries key B (trailer offset 10)
            if (keyType != -86 && keyType != -86) {
                if (keyType != -69 && keyType != -69) {
                    throw new EmptyStackException();
                }
                // Block 3 is the trailer in MIFARE Classic's four-block sectors; the key is stored
                // both in its data bytes and in keyB.
                SectorBlock trailerBlock = (SectorBlock) ((SectorData) keyedCard.sectors.get(sector)).blocks.get(3);
                if (key.length != 6) {
                    throw new EmptyStackException();
                }
                System.arraycopy(key, 0, trailerBlock.data, 10, key.length);
                trailerBlock.keyB = key;
                continue;
            }
            SectorBlock trailerBlock2 = (SectorBlock) ((SectorData) keyedCard.sectors.get(sector)).blocks.get(3);
            if (key.length != 6) {
                throw new EmptyStackException();
            }
            System.arraycopy(key, 0, trailerBlock2.data, 0, key.length);
            trailerBlock2.keyA = key;
        }
        // Collects sector numbers in key order, growing the array by one per key; a sector that
        // received both key A and key B appears twice and is authenticated twice.
        int[] array = null;
        for (SectorKeysResponse.SectorKey sectorKey2 : ((SectorKeysResponse) this.response.payload).keys) {
            int sectorNumber = sectorKey2.sector;
            if (array == null) {
                array = new int[1];
            } else {
                int length = Array.getLength(array);
                int[] grown = new int[length + 1];
                System.arraycopy(array, 0, grown, 0, length);
                array = grown;
            }
            array[array.length - 1] = sectorNumber;
        }
        // MifareClassic.get returns null for a tag without MIFARE Classic support; connect then
        // fails inside the try and is reported as the read error.
        MifareClassic mifareClassic = MifareClassic.get(this.tag);
        try {
            try {
                mifareClassic.connect();
                int sectors = 0;
                for (int sectorNumber : array) {
                    int attempt = 0;
                    // up to five authentication attempts, reconnecting after I/O failures
                    while (true) {
                        if (attempt < 5) {
                            try {
                                // A false result uses up an attempt without reconnecting; a true
                                // result leaves the retry loop through the break below.
                                if (!MifareCardReader.authenticateSector(mifareClassic, sectorNumber, keyedCard)) {
                                    attempt++;
                                    continue;
                                }
                            } catch (IOException | SecurityException e) {
                                if (mifareClassic.isConnected()) {
                                    mifareClassic.close();
                                }
                                try {
                                    // A 100 ms pause before reconnecting; an interrupted sleep is
                                    // ignored and the retry still proceeds.
                                    Thread.sleep(100L);
                                } catch (Exception ignored) {
                                }
                                // If reconnecting throws, the whole read stops with the read error
                                // instead of trying the next attempt.
                                mifareClassic.connect();
                                attempt++;
                                continue;
                            }
                        } else {
                            ((SectorData) keyedCard.sectors.get(sectorNumber)).valid = false;
                            sectors++;
                        }
                        break;
                    }
                }
                // sectors counts given-up sectors, and only a total failure aborts: with four
                // keyed sectors and one failure, sectors is 1 and the read goes on with three.
                if (sectors == array.length) {
                    throw new Exception();
                }
            } catch (Exception failure) {
                throw new MifareHandlerException("Error de lectura de la tarjeta");
            }
        } catch (Throwable t) {
            // The tag is closed quietly on any failure before the exception is rethrown, and on
            // success just below, so it is always closed before the second host exchange.
            if (mifareClassic != null) {
                MifareCardReader.closeQuietly(mifareClassic);
            }
            throw t;
        }
        MifareCardReader.closeQuietly(mifareClassic);
        byte[] sequenceBytes2 = HexUtils.shortToBytes(getCardSequence());
        CardData dataCard = this.card;
        // copyOfRange pads with zeros when the UID is shorter than seven bytes.
        byte[] uidPrefix = Arrays.copyOfRange(dataCard.uid, 0, 7);
        byte cardType2 = dataCard.type;
        LinkedList linkedList = new LinkedList();
        // Only these ten sectors are ever sent, and only those still valid; sectors without a host
        // key keep whatever valid flag the card data already had.
        int[] dataSectors = {0, 3, 4, 5, 7, 8, 9, 10, 11, 12};
        for (int i = 0; i < 10; i++) {
            int sectorIndex = dataSectors[i];
            if (((SectorData) dataCard.sectors.get(sectorIndex)).valid) {
                byte sectorByte = (byte) sectorIndex;
                // Blocks 0, 1 and 2 land at offsets 0, 16 and 32; the trailer block is never sent.
                byte[] sectorBytes = new byte[48];
                SectorData sectorData = (SectorData) dataCard.sectors.get(sectorByte);
                byte[] block0 = ((SectorBlock) sectorData.blocks.get(0)).data;
                byte[] block1 = ((SectorBlock) sectorData.blocks.get(1)).data;
                byte[] block2 = ((SectorBlock) sectorData.blocks.get(2)).data;
                System.arraycopy(block0, 0, sectorBytes, 0, block0.length);
                System.arraycopy(block1, 0, sectorBytes, 16, block1.length);
                System.arraycopy(block2, 0, sectorBytes, 32, block2.length);
                SectorPayload sectorPayload = new SectorPayload(0);
                sectorPayload.sector = sectorByte;
                sectorPayload.data = sectorBytes;
                linkedList.add(sectorPayload);
            }
        }
        Iterator it = linkedList.iterator();
        // Starts at the same 10 the key request used and grows by 49 per sector: three valid
        // sectors give 10 + 3 × 49 = 157, all ten give 500.
        short s = 10;
        while (it.hasNext()) {
            it.next();
            // one sector byte plus 48 data bytes per entry
            s = (short) (s + 49);
        }
        byte[] lengthBytes2 = HexUtils.shortToBytes(s);
        HostSession hostSession2 = this.cardHandler;
        byte[] command2 = Tlv.prepend((byte) 2, null);
        byte[] sequenceCopy = sequenceBytes2.clone();
        // Unlike the key request, the command and length come first here and the card type follows
        // them at the start of the body.
        byte[] dataHeader = Tlv.concat(command2, lengthBytes2);
        byte[] typedSequence = Tlv.prepend(cardType2, sequenceCopy);
        byte[] dataBody = Tlv.concat(typedSequence, uidPrefix);
        Iterator it2 = linkedList.iterator();
        while (it2.hasNext()) {
            SectorPayload sectorPayload2 = (SectorPayload) it2.next();
            byte[] sectorHeader = Tlv.prepend(sectorPayload2.sector, null);
            dataBody = Tlv.concat(dataBody, Tlv.concat(sectorHeader, sectorPayload2.data));
        }
        // The parsed data reply replaces the key reply in response, where buildOperationResult
        // reads it.
        this.response = CardDataParser.parse(hostSession2.encryptedExchange(Tlv.concat(dataHeader, dataBody)), this.context);
        return buildOperationResult();
    }
}
