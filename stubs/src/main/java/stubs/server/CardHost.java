// Stands in for the card host (R.string.server_host_name / settings_ip_default, a TCP server that commands the phone
// while a card is held to it), on 127.0.0.1 beside the REST server, sharing its State. It speaks the protocol as the
// app's code writes and reads it (net.obnelia.HostSession, nfc.transaction.NfcCardTransaction, app.elnotra.CardOperation,
// app.card.parser.CardDataParser), in the frames of the security library's stand-in (SecurityWrapper):
// - a login (user "1" + DNI + gender, password the app's access token of that user, the library's version) is
//   granted a session, unless the library is older than the host accepts (917514, must update) or the user has no
//   card operations left (917515, user limit);
// - a device information block with a session granted here is answered done (3), without one 917513 (log in), for
//   a user with no card operations left 917515; each card operation that ends counts against the user's limit;
// - a key request (card type, 1, length, sequence, UID) is answered with a record of type 1: key B of each sector to
//   read, the keys of the card's maker (stubs.device.StandInCard.key, from the UID);
// - the sectors' data (2, length, card type, sequence, UID, then sector number and 48 bytes each) are read: a card
//   whose number (sector 3) is no SUBE number is refused (0xFF06); for the
//   balance check (sequence 1) the answer is a record of type 2 subtype 9 (DepositResponse) with the card's number
//   (sector 3) and its balance (sector 4's value block, in cents); for the last trip (sequence 2) a record of type 2
//   subtype 2 (DiagnosticResponse) with the date, time, transport type, integration, travel type and line of sector 5's
//   record (StandInCard.TRIP_BLOCK), or transport type 0x63 for a card that never travelled;
//   for applying the pending charges (sequence 32) the
//   answer is a command list (record type 2 subtype 5) that writes the user's first pending charge for that card onto
//   it: authenticate sector 4 with key B, restore the balance block into its backup block and transfer it, increment
//   the balance by the charge and transfer it, write the charge's record, then a list of id 0 (not
//   reported back) that hands the app the charge applied, the amount still pending, the card's new total (BCD, cents)
//   and the card's status 9000;
// - the list's results (command code 9, size, then id and two status bytes each) confirm the charges whose id came
//   back 9000: they leave the card's pending charges and become its top-up movements; until then a charge stays
//   pending and goes in the next list again. Results that arrive again (the phone kept them) change nothing more;
// - the end of a transaction (-2, 0, 0) closes the connection.
package stubs.server;

import com.quadero.subemobileclient.security.SecurityWrapper;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.math.BigDecimal;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import stubs.device.StandInCard;

final class CardHost {

    /** The sectors whose data the card host reads, in the order the app sends them. */
    static final int[] DATA_SECTORS = {0, 3, 4, 5, 7, 8, 9, 10, 11, 12};
    static final int LOGIN_REQUIRED = 917513;
    static final int DENIED = 917505;
    static final int MUST_UPDATE = 917514;
    static final int USER_LIMIT = 917515;
    static final short OK = (short) 0x9000;
    /** A card whose number is no SUBE card's (SUBE's numbers: 6061 and 12 digits). */
    static final short NOT_SUBE = (short) 0xFF06;
    /** The sequences (commands) of the card operations. */
    static final int BALANCE = 1;
    static final int LAST_USE = 2;
    static final int TRANSACTION_LIST = 32;

    private final State state;
    private final ServerSocket socket;
    private final Map<String, State.User> sessions = new ConcurrentHashMap<>();
    /** The lowest security library version that logs in, and the card operations each user may and did make. */
    volatile int lowestLibrary;
    final Map<State.User, Integer> limits = new ConcurrentHashMap<>();
    private final Map<State.User, Integer> operations = new ConcurrentHashMap<>();
    /** The charges sent in a command list (by the list's transaction id) whose results have not come back yet. */
    private final Map<Integer, Issued> issued = new ConcurrentHashMap<>();
    private final AtomicInteger transactions = new AtomicInteger();
    /** The phone's network is down: each frame closes the connection. */
    volatile boolean down;
    /** The phone loses its network as the next results of a command list arrive (they are lost): lostNetwork runs. */
    volatile boolean loseNetworkAtNextResult;
    Runnable lostNetwork;

    private record Issued(State.Card card, State.PendingCharge charge) {}

    CardHost(State state, ExecutorService executor) {
        this.state = state;
        try {
            socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        executor.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    executor.execute(() -> serve(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    int port() {
        return socket.getLocalPort();
    }

    void endSessions() {
        sessions.clear();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void serve(Socket client) {
        try (client) {
            DataInputStream in = new DataInputStream(client.getInputStream());
            DataOutputStream out = new DataOutputStream(client.getOutputStream());
            State.User user = null;
            while (true) {
                byte[] frame = new byte[in.readUnsignedShort()];
                in.readFully(frame);
                byte[] body = Arrays.copyOfRange(frame, 1, frame.length);
                if (down) return;
                switch (frame[0]) {
                    case SecurityWrapper.LOGIN -> {
                        String[] fields = SecurityWrapper.fields(body);
                        State.User found = login(fields);
                        if (found == null) send(out, SecurityWrapper.STATUS, status(DENIED));
                        else if (fields.length < 3 || Integer.parseInt(fields[2]) < lowestLibrary) send(out, SecurityWrapper.STATUS, status(MUST_UPDATE));
                        else if (noOperationsLeft(found)) send(out, SecurityWrapper.STATUS, status(USER_LIMIT));
                        else send(out, SecurityWrapper.SESSION, session(found).getBytes(StandardCharsets.UTF_8));
                    }
                    case SecurityWrapper.DEVICE_INFO -> {
                        String[] fields = SecurityWrapper.fields(body);
                        user = fields.length > 5 ? sessions.get(fields[5]) : null;
                        int answer = user == null ? LOGIN_REQUIRED : noOperationsLeft(user) ? USER_LIMIT : SecurityWrapper.DONE;
                        if (answer != SecurityWrapper.DONE) user = null;
                        send(out, SecurityWrapper.STATUS, status(answer));
                    }
                    case SecurityWrapper.COMMAND -> {
                        if (body.length == 3 && body[0] == -2) {
                            if (user != null) operations.merge(user, 1, Integer::sum);
                            return;
                        }
                        if (user == null) {
                            send(out, SecurityWrapper.STATUS, status(LOGIN_REQUIRED));
                        } else {
                            if (isResults(body) && loseNetworkAtNextResult) {
                                loseNetworkAtNextResult = false;
                                lostNetwork.run();
                                return;
                            }
                            send(out, SecurityWrapper.RECORD, command(body, user));
                        }
                    }
                    default -> send(out, SecurityWrapper.STATUS, status(SecurityWrapper.ERROR));
                }
            }
        } catch (IOException ignored) {
            // the phone closed the connection
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /** The user whose access token is the password and whose DNI and gender make the user name. */
    private State.User login(String[] fields) {
        if (fields.length < 2) return null;
        State.User user = state.userOfAccessToken(fields[1]);
        State.Person person = user == null || user.documentNumber == null ? null : state.person(user.documentNumber);
        if (person == null || !fields[0].equals("1" + person.documentNumber() + person.gender())) return null;
        return user;
    }

    private String session(State.User user) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, user);
        return session;
    }

    private boolean noOperationsLeft(State.User user) {
        return limits.containsKey(user) && operations.getOrDefault(user, 0) >= limits.get(user);
    }

    private byte[] command(byte[] request, State.User user) {
        if (isResults(request)) {
            for (int i = 2; i + 6 <= request.length; i += 6) {
                Issued done = issued.remove(ByteBuffer.wrap(request, i, 4).getInt());
                if (done != null && request[i + 4] == (byte) 0x90 && request[i + 5] == 0 && done.card().pendingCharges.remove(done.charge())) {
                    State.Card card = done.card();
                    card.movements.add(new State.Movement(card.movements.size() + 1, 17, 108, state.now(), "Carga",
                            done.charge().amount(), card.balance().add(done.charge().amount())));
                }
            }
            return record(2, OK, new byte[] {4, 0, 0});
        }
        if (request.length >= 13 && request[0] != 2 && request[1] == 1) {
            byte[] uid = Arrays.copyOfRange(request, 6, 13);
            ByteArrayOutputStream keys = new ByteArrayOutputStream();
            for (int sector : DATA_SECTORS) {
                keys.write(sector);
                keys.write(0xBB);
                keys.writeBytes(StandInCard.key(uid, sector));
            }
            return record(1, OK, keys.toByteArray());
        }
        if (request.length >= 13 && request[0] == 2) {
            int sequence = ((request[4] & 0xFF) << 8) | (request[5] & 0xFF);
            Map<Integer, byte[]> sectors = new ConcurrentHashMap<>();
            for (int i = 13; i + 49 <= request.length; i += 49) {
                sectors.put(request[i] & 0xFF, Arrays.copyOfRange(request, i + 1, i + 49));
            }
            if (sectors.containsKey(3) && !StandInCard.number(sectors.get(3)).matches("6061\\d{12}")) {
                return record(2, NOT_SUBE, new byte[0]);
            }
            if (sequence == BALANCE && sectors.containsKey(3) && sectors.containsKey(4)) {
                return record(2, OK, deposit(StandInCard.number(sectors.get(3)), StandInCard.value(sectors.get(4))));
            }
            if (sequence == LAST_USE && sectors.containsKey(5)) {
                return record(2, OK, lastUse(sectors.get(5)));
            }
            if (sequence == TRANSACTION_LIST && sectors.containsKey(3) && sectors.containsKey(4)) {
                State.Card card = state.card(user, StandInCard.number(sectors.get(3)));
                return record(2, OK, transactionList(card, StandInCard.value(sectors.get(4)), Arrays.copyOfRange(request, 6, 13)));
            }
        }
        return record(2, (short) 0xFF00, new byte[0]);
    }

    /** The results of a command list: command code 9, their size, then six bytes each. */
    private static boolean isResults(byte[] request) {
        return request.length >= 2 && request[0] == 9 && request.length == 2 + (request[1] & 0xFF);
    }

    /** A command list (subtype 5, then tag-length-value entries) that writes the card's first pending charge. */
    private byte[] transactionList(State.Card card, int balance, byte[] uid) {
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        list.writeBytes(new byte[] {5, 0, 0});
        State.PendingCharge charge = card == null || card.pendingCharges.isEmpty() ? null : card.pendingCharges.get(0);
        int applied = 0;
        int pending = 0;
        if (charge != null) {
            applied = cents(charge.amount());
            int id = transactions.incrementAndGet();
            issued.put(id, new Issued(card, charge));
            tlv(list, 0xB0, ByteBuffer.allocate(4).putInt(id).array());
            tlv(list, 0xC1, concat(new byte[] {4, (byte) 0xBB}, StandInCard.key(uid, 4)));
            tlv(list, 0xC6, new byte[] {StandInCard.BALANCE_BLOCK, StandInCard.BALANCE_BLOCK + 1});
            tlv(list, 0xC5, ByteBuffer.allocate(5).put((byte) StandInCard.BALANCE_BLOCK).putInt(applied).array());
            tlv(list, 0xC3, concat(new byte[] {StandInCard.BALANCE_BLOCK + 2}, ByteBuffer.allocate(16).putInt(id).putInt(applied).array()));
            for (State.PendingCharge other : card.pendingCharges) pending += cents(other.amount());
            pending -= applied;
        }
        tlv(list, 0xB0, new byte[4]);
        tlv(list, 0xB3, bcd(applied));
        tlv(list, 0xB3, bcd(pending));
        tlv(list, 0xB3, bcd(balance + applied));
        tlv(list, 0xB4, new byte[] {(byte) 0x90, 0});
        return list.toByteArray();
    }

    private static int cents(BigDecimal amount) {
        return amount.movePointRight(2).intValueExact();
    }

    /** A number in six BCD bytes (twelve digits). */
    private static byte[] bcd(int value) {
        String digits = String.format("%012d", value);
        byte[] out = new byte[6];
        for (int i = 0; i < 6; i++) out[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        return out;
    }

    private static void tlv(ByteArrayOutputStream out, int tag, byte[] value) {
        out.write(tag);
        out.write(value.length);
        out.writeBytes(value);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    /** A DepositResponse's value: subtype 9, then the code, the masked number and the total in cents. */
    private static byte[] deposit(String number, int total) {
        byte[] pan = number.getBytes(StandardCharsets.US_ASCII);
        ByteBuffer body = ByteBuffer.allocate(3 + 27 + pan.length);
        body.put((byte) 9).put((byte) 0).put((byte) 0);
        body.putShort((short) 0).put((byte) pan.length).put(pan);
        body.put((byte) 1).putShort((short) 0).put((byte) 1);
        body.put(new byte[6]).putInt(0).put((byte) 1).putShort((short) 0).putShort((short) 0).put((byte) 0);
        body.putInt(total);
        return body.array();
    }

    /** A DiagnosticResponse's value (the last use): subtype 2, two bytes, then the body that CardDataParser reads. */
    private static byte[] lastUse(byte[] trip) {
        int length = 32;
        while (length > 0 && trip[16 + length - 1] == 0) length--;
        ByteBuffer body = ByteBuffer.allocate(3 + 24 + length);
        body.put((byte) 2).put((byte) 0).put((byte) 0).put(new byte[6]);
        body.put(trip, 0, 6).put(new byte[8]);
        body.put(trip[0] == 0 ? (byte) 0x63 : trip[6]).put(trip[7]).put(trip[8]);
        body.put((byte) length).put(trip, 16, length);
        return body.array();
    }

    /** A record as CardDataParser reads it: type, code, the value's length, the value. */
    private static byte[] record(int type, short code, byte[] value) {
        return ByteBuffer.allocate(5 + value.length).put((byte) type).putShort(code).putShort((short) value.length)
                .put(value).array();
    }

    private static byte[] status(int code) {
        return ByteBuffer.allocate(4).putInt(code).array();
    }

    private static void send(DataOutputStream out, byte kind, byte[] body) throws IOException {
        out.writeShort(body.length + 1);
        out.writeByte(kind);
        out.write(body);
        out.flush();
    }
}
