// Stands in for a SUBE card, a MIFARE Classic 1K card (a device): its image of 16 sectors of 4 blocks, each
// sector's trailer with its keys A and B (the card maker's keys, diversified from the UID: key()), the card's number
// (sector 3, block 12, 16 ASCII digits), its balance (sector 4, block 16, a MIFARE value block, in cents) and its last
// trip (sector 5: block 20 day, month, year (2 bytes), hour, minute, transport type, trips of the integration, travel
// type; blocks 21-22 the line, Latin-1), which a validator writes when the card pays a trip (travel()). The
// phone reaches it through Robolectric shadows of the tag technologies' link (android.nfc.tech.BasicTagTechnology,
// behind NfcA and MifareClassic): connect/close and transceive of the MIFARE Classic commands (authenticate with
// key A or B, read, write, increment, decrement, restore, transfer), which change the image. tag() is the Tag that the
// phone's NFC hands the app when the card is held to it.
package stubs.device;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

public final class StandInCard {

    private static final Map<String, StandInCard> CARDS = new ConcurrentHashMap<>();

    public static final int NUMBER_BLOCK = 12;
    public static final int BALANCE_BLOCK = 16;
    public static final int TRIP_BLOCK = 20;

    private final byte[] uid;
    private final byte[][] blocks = new byte[64][16];
    /**
     * The sector authenticated last (-1: none), and the value that increment/decrement/restore leave to transfer, with
     * the address byte of their block (a transfer writes the whole value block, as a real card's does).
     */
    private int authenticated = -1;
    private Integer transferBuffer;
    private int transferAddress;
    private boolean present = true;

    private StandInCard(byte[] uid) {
        this.uid = uid;
    }

    /** A card made with this number and balance (cents): its UID from the number, its keys from the UID. */
    public static StandInCard issue(String number, int balance) {
        byte[] uid = Arrays.copyOf(digest(number), 4);
        StandInCard card = new StandInCard(uid);
        for (int sector = 0; sector < 16; sector++) {
            byte[] key = key(Arrays.copyOf(uid, 7), sector);
            byte[] trailer = card.blocks[sector * 4 + 3];
            System.arraycopy(key, 0, trailer, 0, 6);
            trailer[6] = (byte) 0x78;
            trailer[7] = (byte) 0x77;
            trailer[8] = (byte) 0x88;
            System.arraycopy(key, 0, trailer, 10, 6);
        }
        System.arraycopy(uid, 0, card.blocks[0], 0, 4);
        card.blocks[NUMBER_BLOCK] = Arrays.copyOf(number.getBytes(StandardCharsets.US_ASCII), 16);
        card.blocks[BALANCE_BLOCK] = valueBlock(balance, BALANCE_BLOCK);
        CARDS.put(hex(uid), card);
        return card;
    }

    /** The card maker's key of a sector for a UID (as the card host gets it, 7 bytes, zero-padded). */
    public static byte[] key(byte[] uid7, int sector) {
        return Arrays.copyOf(digest("SUBE" + hex(uid7) + ":" + sector), 6);
    }

    /** The card's number in a sector's data as the phone sends it (its first block). */
    public static String number(byte[] sectorData) {
        return new String(sectorData, 0, 16, StandardCharsets.US_ASCII).trim();
    }

    /** The value of a value block at the start of a sector's data. */
    public static int value(byte[] sectorData) {
        return ByteBuffer.wrap(sectorData, 0, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    /** The card pays a bus trip on this line now (transport type 0, travel type 0), the integration's trips so far. */
    public StandInCard travel(String line, int integrationTrips) {
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        blocks[TRIP_BLOCK] = new byte[] {(byte) now.getDayOfMonth(), (byte) now.getMonthValue(), (byte) (now.getYear() >> 8),
                (byte) now.getYear(), (byte) now.getHour(), (byte) now.getMinute(), 0, (byte) integrationTrips, 0,
                0, 0, 0, 0, 0, 0, 0};
        byte[] text = Arrays.copyOf(line.getBytes(StandardCharsets.ISO_8859_1), 32);
        blocks[TRIP_BLOCK + 1] = Arrays.copyOfRange(text, 0, 16);
        blocks[TRIP_BLOCK + 2] = Arrays.copyOfRange(text, 16, 32);
        return this;
    }

    public int balance() {
        return value(blocks[BALANCE_BLOCK]);
    }

    /** The card leaves the phone (or comes back): its link fails as a lost tag's would. */
    public void setPresent(boolean present) {
        this.present = present;
    }

    /** The Tag of this card as the phone's NFC reads it: NfcA (SAK 0x08, ATQA 0x0004) and MIFARE Classic. */
    public Tag tag() {
        Bundle nfcA = new Bundle();
        nfcA.putShort("sak", (short) 0x08);
        nfcA.putByteArray("atqa", new byte[] {0x04, 0x00});
        return Tag.createMockTag(uid.clone(), new int[] {TagTechnology.NFC_A, TagTechnology.MIFARE_CLASSIC},
                new Bundle[] {nfcA, new Bundle()}, 0L);
    }

    /** One MIFARE Classic command (as android.nfc.tech.MifareClassic sends it) and the card's answer. */
    synchronized byte[] transceive(byte[] command) throws IOException {
        if (!present) throw new TagLostException();
        int op = command[0] & 0xFF;
        int block = command.length > 1 ? command[1] & 0xFF : 0;
        switch (op) {
            case 0x60, 0x61 -> {
                byte[] trailer = blocks[(block / 4) * 4 + 3];
                byte[] key = Arrays.copyOfRange(command, command.length - 6, command.length);
                byte[] expected = op == 0x60 ? Arrays.copyOfRange(trailer, 0, 6) : Arrays.copyOfRange(trailer, 10, 16);
                if (!Arrays.equals(key, expected)) {
                    authenticated = -1;
                    throw new IOException("Authentication failed");
                }
                authenticated = block / 4;
                return new byte[0];
            }
            case 0x30 -> {
                check(block);
                return blocks[block].clone();
            }
            case 0xA0 -> {
                check(block);
                blocks[block] = Arrays.copyOfRange(command, 2, 18);
                return new byte[] {0x0A};
            }
            case 0xC1, 0xC0, 0xC2 -> {
                check(block);
                int value = value(blocks[block]);
                int amount = command.length >= 6
                        ? ByteBuffer.wrap(command, 2, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() : 0;
                transferBuffer = op == 0xC1 ? value + amount : op == 0xC0 ? value - amount : value;
                transferAddress = blocks[block][12] & 0xFF;
                return new byte[] {0x0A};
            }
            case 0xB0 -> {
                check(block);
                if (transferBuffer == null) throw new IOException("Nothing to transfer");
                blocks[block] = valueBlock(transferBuffer, transferAddress);
                transferBuffer = null;
                return new byte[] {0x0A};
            }
            default -> throw new IOException("Unknown command");
        }
    }

    private void check(int block) throws IOException {
        if (block / 4 != authenticated) throw new IOException("Sector not authenticated");
    }

    private static byte[] valueBlock(int value, int address) {
        ByteBuffer out = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        out.putInt(value).putInt(~value).putInt(value);
        out.put((byte) address).put((byte) ~address).put((byte) address).put((byte) ~address);
        return out.array();
    }

    private static byte[] digest(String text) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b));
        return sb.toString();
    }

    /** The phone's link to a held card (BasicTagTechnology, behind NfcA and MifareClassic). */
    @Implements(className = "android.nfc.tech.BasicTagTechnology", isInAndroidSdk = false)
    public static class Link {
        @RealObject
        private Object link;

        @SuppressWarnings("unchecked")
        private <T> T field(String name) {
            try {
                java.lang.reflect.Field field = link.getClass().getSuperclass().getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(link);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private void connected(boolean connected) {
            try {
                java.lang.reflect.Field field = link.getClass().getSuperclass().getDeclaredField("mIsConnected");
                field.setAccessible(true);
                field.setBoolean(link, connected);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        private StandInCard card() throws IOException {
            Tag tag = field("mTag");
            StandInCard card = CARDS.get(hex(tag.getId()));
            if (card == null || !card.present) throw new TagLostException();
            return card;
        }

        @Implementation
        protected void connect() throws IOException {
            card();
            Tag tag = field("mTag");
            int technology = field("mSelectedTechnology");
            tag.setConnectedTechnology(technology);
            connected(true);
        }

        @Implementation
        protected boolean isConnected() {
            return field("mIsConnected");
        }

        @Implementation
        protected void close() {
            Tag tag = field("mTag");
            tag.setTechnologyDisconnected();
            connected(false);
        }

        @Implementation
        protected byte[] transceive(byte[] data, boolean raw) throws IOException {
            return card().transceive(data);
        }
    }
}
