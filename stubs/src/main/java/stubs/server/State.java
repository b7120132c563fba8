// Stands in for the data held by the app's backends; shared by every Api of the StandInServer.
package stubs.server;

import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Clock;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

final class State {

    /** The time of the server: token expiry and sign-up dates. */
    private final Clock clock = Clock.systemUTC();
    /** The key that the backend shares with the fare validators: the HMAC of the trip tokens' validator part. */
    final byte[] validatorKey = new byte[32];
    {
        new java.security.SecureRandom().nextBytes(validatorKey);
    }

    /** The lowest version still supported and the message to show (remote-config-api). */
    record MinimumVersion(Version lowest, String message) {}

    private final Map<String, MinimumVersion> minimumVersions = new ConcurrentHashMap<>();

    void setMinimumVersion(String appName, String lowestVersion, String message) {
        minimumVersions.put(appName, new MinimumVersion(Version.parse(lowestVersion), message));
    }

    /** Null when nothing is set for appName: every version is supported. */
    MinimumVersion minimumVersion(String appName) {
        return minimumVersions.get(appName);
    }

    /** major.minor.patch; missing parts are 0, a "-suffix" is ignored. */
    record Version(int major, int minor, int patch) implements Comparable<Version> {

        static Version parse(String text) {
            String[] parts = text.split("-", 2)[0].split("\\.");
            int[] numbers = new int[3];
            for (int i = 0; i < Math.min(parts.length, 3); i++) {
                numbers[i] = Integer.parseInt(parts[i].trim());
            }
            return new Version(numbers[0], numbers[1], numbers[2]);
        }

        @Override
        public int compareTo(Version other) {
            int c = Integer.compare(major, other.major);
            if (c == 0) c = Integer.compare(minor, other.minor);
            if (c == 0) c = Integer.compare(patch, other.patch);
            return c;
        }
    }

    // ---- user-api: accounts, their sign-in tokens and the legal texts they accept ----

    /** Lifetime of an access token (Keycloak's default) and of a refresh token. */
    static final Duration ACCESS_TOKEN_LIFETIME = Duration.ofMinutes(5);
    static final Duration REFRESH_TOKEN_LIFETIME = Duration.ofDays(30);

    enum Selfie { PENDING, VALIDATED, REJECTED }

    /** An account of user-api. Its pending step follows from the flags (see status()). */
    static final class User {
        final String userId = UUID.randomUUID().toString();
        final String email;
        final String password;
        final LocalDateTime registered;
        volatile boolean emailValidated;
        /** The names that the DNI check of the onboarding gives; null before it. */
        volatile String name;
        volatile String lastName;
        /** The DNI that the check validated for this account; null before it. */
        volatile String documentNumber;
        /** Where the selfie check stands (null: no selfie sent) and what the pending check will answer. */
        volatile Selfie selfie;
        volatile Selfie selfieResult;
        volatile String alias;
        volatile String phoneNumber;
        /** Legal text type -> version that the user accepted. */
        final Map<String, Integer> acceptedLegal = new ConcurrentHashMap<>();
        volatile boolean inGroup;
        /** The push token of the user's device and whether it holds a digital card (v2/deviceToken). */
        volatile String deviceToken;
        volatile boolean hasDraviTra;
        /** The user's transit cards, in the order they were linked; one of them is the main card. */
        final List<Card> cards = new CopyOnWriteArrayList<>();
        /** The social benefits that the user's record holds (sb-social-benefits-api). */
        final List<Benefit> benefits = new CopyOnWriteArrayList<>();
        /** What the user paid through the app (mobile-exchange-api), oldest first. */
        final List<Activity> activities = new CopyOnWriteArrayList<>();
        /** Others' SUBE cards that the user charges (mobile-exchange-api v1/sube/cards), by number, in the order added. */
        final Map<String, SubeCard> subeCards = Collections.synchronizedMap(new LinkedHashMap<>());
        /** The payment cards that the user saved to pay top-ups with (mobile-exchange-api v1/payment/cards), by token id. */
        final Map<Long, PaymentCard> paymentCards = Collections.synchronizedMap(new LinkedHashMap<>());

        User(String email, String password, String phoneNumber, LocalDateTime registered, boolean emailValidated) {
            this.email = email;
            this.password = password;
            this.phoneNumber = phoneNumber;
            this.registered = registered;
            this.emailValidated = emailValidated;
        }
    }

    /** Another's SUBE card that a user charges: the alias and background (codeCardDesign) that the user gave it. */
    record SubeCard(String alias, int design) {}

    /** A payment card saved by a user: its brand, its number (the platform charges it) and whether it is suspended. */
    record PaymentCard(String brand, String pan, boolean suspended) {}

    /** Ids of the payment cards saved and of the top-ups paid through the app. */
    final AtomicLong ids = new AtomicLong(1000);

    /** A legal text in force: its version and its text (HTML). */
    record Legal(int version, String description) {}

    /** A token issued to user, valid until expires. */
    record Session(User user, Instant expires) {}

    /** A person of the national registry of persons, as the DNI check asks it. */
    record Person(String documentNumber, String gender, String processId, String name, String lastName) {}

    /** Document number -> person. */
    private final Map<String, Person> persons = new ConcurrentHashMap<>();

    void addPerson(Person person) {
        persons.put(person.documentNumber(), person);
    }

    /** Null when the registry has no person with this document number. */
    Person person(String documentNumber) {
        return persons.get(documentNumber);
    }

    /** The account whose DNI check validated this document number, or null. */
    User holder(String documentNumber) {
        return users.values().stream().filter(u -> documentNumber.equals(u.documentNumber)).findFirst().orElse(null);
    }

    /** E-mail (lower case) -> account. */
    private final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    /**
     * Type -> the text in force; the app shows and accepts TERMS_OF_AGREEMENT at version 2 (an onboarding step) and
     * shows TERMS_OF_AGREEMENT_NEUQUEN, the digital card's pilot zone's, at version 1.
     */
    private final Map<String, Legal> legalTexts = new ConcurrentHashMap<>(Map.of("TERMS_OF_AGREEMENT", new Legal(2,
            "<p>Términos y condiciones de uso de la aplicación (versión 2), según los tiene este servidor"
                    + " sustituto.</p>"), "TERMS_OF_AGREEMENT_NEUQUEN", new Legal(1,
            "<p>Términos y condiciones de SUBE digital en la zona piloto (versión 1), según los tiene este servidor"
                    + " sustituto.</p>")));
    private final SecureRandom random = new SecureRandom();

    /** The new account, or null when the e-mail already has one. */
    User addUser(String email, String password, String phoneNumber, boolean emailValidated) {
        User user = new User(email, password, phoneNumber, LocalDateTime.now(clock).truncatedTo(ChronoUnit.SECONDS),
                emailValidated);
        return users.putIfAbsent(key(email), user) == null ? user : null;
    }

    /** Null when no account has this e-mail. */
    User user(String email) {
        return users.get(key(email));
    }

    private static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    Legal legal(String type) {
        return legalTexts.get(type);
    }

    /** The first pending step of the account, as user-api names it; NONE when it is fully set up. */
    String status(User user) {
        if (!user.emailValidated) return "REQUIRES_VERIFY_EMAIL";
        if (user.name == null) return "REQUIRES_RENAPER_DATA_VALIDATION";
        if (user.selfie == Selfie.PENDING) return "PENDING_RENAPER_SELFIE_VALIDATION";
        if (user.selfie != Selfie.VALIDATED) return "REQUIRES_RENAPER_SELFIE_VALIDATION";
        if (user.acceptedLegal.getOrDefault("TERMS_OF_AGREEMENT", 0) < legal("TERMS_OF_AGREEMENT").version()) {
            return "REQUIRES_TERMS_OF_AGREEMENT_ACCEPTATION";
        }
        if (!user.inGroup) return "REQUIRES_ADD_USER_TO_GROUP";
        return "NONE";
    }

    /** {"access_token", "refresh_token"}: a new pair of tokens for user. */
    JsonObject issueTokens(User user) {
        Instant now = clock.instant();
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", issue(user, "Bearer", now, ACCESS_TOKEN_LIFETIME, accessTokens));
        tokens.addProperty("refresh_token", issue(user, "Refresh", now, REFRESH_TOKEN_LIFETIME, refreshTokens));
        return tokens;
    }

    /**
     * A token in the form of a JWT (the app reads the "userId" claim of the access token); its last part is
     * random, not a signature: the server knows its tokens by keeping them.
     */
    private String issue(User user, String type, Instant now, Duration lifetime, Map<String, Session> issued) {
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user.userId);
        claims.addProperty("userId", user.userId);
        claims.addProperty("email", user.email);
        claims.addProperty("typ", type);
        claims.addProperty("iat", now.getEpochSecond());
        claims.addProperty("exp", now.plus(lifetime).getEpochSecond());
        byte[] nonce = new byte[32];
        random.nextBytes(nonce);
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        String token = base64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8))
                + "." + base64.encodeToString(nonce);
        issued.put(token, new Session(user, now.plus(lifetime)));
        return token;
    }

    /** The user of an access token that this server issued and that has not expired; else null. */
    User userOfAccessToken(String token) {
        return valid(accessTokens, token);
    }

    /** The user of a refresh token that this server issued and that has not expired; else null. */
    User userOfRefreshToken(String token) {
        return valid(refreshTokens, token);
    }

    private User valid(Map<String, Session> issued, String token) {
        Session session = token == null ? null : issued.get(token);
        if (session == null) return null;
        if (!clock.instant().isBefore(session.expires())) {
            issued.remove(token);
            return null;
        }
        return session.user();
    }

    // ---- physical-card-api, sb-social-benefits-api, mobile-exchange-api, abt-token: the user's cards ----

    /** The card types, as the APIs name them. */
    static final String PHYSICAL = "FISICA";
    static final String DIGITAL = "DIGITAL";

    /** A transit card of a user: its movements give its balance. */
    static final class Card {
        final String number;
        final String type;
        volatile boolean main;
        /** The card's SUBE password (4 digits) that its holder set; null until set. */
        volatile String password;
        /** Oldest first; the balance is the purse balance after the last one. */
        final List<Movement> movements = new CopyOnWriteArrayList<>();
        /** Remote charges (RD) waiting to be written onto the card at a terminal. */
        final List<PendingCharge> pendingCharges = new CopyOnWriteArrayList<>();
        /** A digital card: the device (its deviceData) that informed holding its trip token, null when none does. */
        volatile Long holder;
        /** A digital card: what its operator set it to (e.g. "blocked", "suspended"); null when it is enabled. */
        volatile String digitalStatus;

        Card(String number, String type, boolean main) {
            this.number = number;
            this.type = type;
            this.main = main;
        }

        BigDecimal balance() {
            return movements.isEmpty() ? BigDecimal.ZERO : movements.get(movements.size() - 1).purseBalance();
        }
    }

    /**
     * A movement written on a card: sequence numbers it on its card (the APIs' sgc and ptc); recordType and
     * operationCode as the app reads them (17/108 is a top-up, see com.quadero.mysube MovementViewHolder).
     */
    record Movement(long sequence, int recordType, int operationCode, LocalDateTime dateTime, String description,
                    BigDecimal amount, BigDecimal purseBalance) {}

    /** A remote charge (RD) bought for a card and not yet written onto it. */
    record PendingCharge(String id, String state, BigDecimal amount) {}

    /**
     * A social benefit of the user's record: code as ANSES names it (A, D, D27, D29, CF1..CF4, or a local one),
     * the jurisdiction that grants it, whether it is in force and whether it still has to reach the card.
     */
    record Benefit(String code, String jurisdiction, boolean active, boolean pendingOnCard) {}

    /** A payment made through the app: type CARGA_SUBE_FISICA or CARGA_SUBE_DIGITAL. */
    /**
     * A payment through the app: a top-up of cardNumber (its type, e.g. CARGA_SUBE_FISICA), paid with the card
     * of that brand ending in pan; status is the top-up's (e.g. ACREDITADA) and subeTransactionId its number
     * at the card's host.
     */
    record Activity(long id, String type, BigDecimal amount, LocalDateTime date, String description, String cardNumber,
                    String brand, String pan, String status, long subeTransactionId) {}

    /**
     * A trip token of abt-token, issued for card to a device (deviceData) with its user's public key (upk);
     * returned once the card left that device, or once another device took the card.
     */
    static final class TripToken {
        final long id;
        final Card card;
        final long device;
        final byte[] upk;
        volatile boolean returned;

        TripToken(long id, Card card, long device, byte[] upk) {
            this.id = id;
            this.card = card;
            this.device = device;
            this.upk = upk;
        }
    }

    private final Map<Long, TripToken> tripTokens = new ConcurrentHashMap<>();
    private final AtomicInteger tripTokenIds = new AtomicInteger(7000);

    /** A new trip token of card for device, bound to upk. */
    TripToken issueTripToken(Card card, long device, byte[] upk) {
        TripToken token = new TripToken(tripTokenIds.incrementAndGet(), card, device, upk);
        tripTokens.put(token.id, token);
        return token;
    }

    /** The trip token with that id, or null. */
    TripToken tripToken(long id) {
        return tripTokens.get(id);
    }

    /** The trip tokens of card that the device holds and did not return, newest first. */
    List<TripToken> liveTripTokens(Card card, long device) {
        return tripTokens.values().stream().filter(t -> t.card == card && t.device == device && !t.returned)
                .sorted((a, b) -> Long.compare(b.id, a.id)).toList();
    }

    /** The card leaves the devices that have its tokens (informed of them or not): each of them counts as returned. */
    void takeOff(Card card) {
        for (TripToken token : tripTokens.values()) {
            if (token.card == card) token.returned = true;
        }
        card.holder = null;
    }

    /** The user's digital card, or null. */
    Card digitalCard(User user) {
        for (Card card : user.cards) {
            if (card.type.equals(DIGITAL)) return card;
        }
        return null;
    }

    /** The time of the server, for trip tokens. */
    Instant instant() {
        return clock.instant();
    }

    /** The time of the server, to the millisecond, for movements and activities. */
    LocalDateTime now() {
        return LocalDateTime.now(clock).truncatedTo(ChronoUnit.MILLIS);
    }

    /**
     * Links a card of that type (PHYSICAL or DIGITAL) to user, holding balance: the card shows it as the purse balance after a top-up of
     * that amount. The first card of the user is the main one. False when the user already has that card.
     */
    boolean addCard(User user, String number, String type, BigDecimal balance) {
        synchronized (user) {
            for (Card card : user.cards) {
                if (card.number.equals(number)) return false;
            }
            Card card = new Card(number, type, user.cards.isEmpty());
            card.movements.add(new Movement(1, 17, 108, now(), "Carga", balance, balance));
            user.cards.add(card);
            return true;
        }
    }

    /**
     * A physical card that SUBE knows (sold at a kiosk, or issued for a social benefit) and no account holds yet:
     * its balance and, for a benefit's card, the ANSES PIN that its holder got (null when it has none).
     */
    record KnownCard(String number, BigDecimal balance, String ansesPin) {}

    /** Number -> known card not yet linked to an account. */
    private final Map<String, KnownCard> knownCards = new ConcurrentHashMap<>();

    void addKnownCard(KnownCard card) {
        knownCards.put(card.number(), card);
    }

    KnownCard knownCard(String number) {
        return knownCards.get(number);
    }

    /** The account that holds the card with that number; null when none does. */
    User holderOf(String number) {
        return users.values().stream().filter(u -> card(u, number) != null).findFirst().orElse(null);
    }

    /** Links the known card to user (it stops being only known); false when another call linked it first. */
    boolean linkKnownCard(User user, KnownCard card) {
        return knownCards.remove(card.number(), card) && addCard(user, card.number(), PHYSICAL, card.balance());
    }

    private final AtomicLong digitalNumbers = new AtomicLong(300000000);

    /** A new digital card for user, with no balance: its number (16 digits). */
    String issueDigitalCard(User user) {
        String number = "6061268" + digitalNumbers.incrementAndGet();
        addCard(user, number, DIGITAL, BigDecimal.ZERO);
        return number;
    }

    /** The user's SUBE password: the one that the user's cards hold (null while none holds one). */
    String subePassword(User user) {
        return user.cards.stream().map(card -> card.password).filter(java.util.Objects::nonNull).findFirst().orElse(null);
    }

    /** Makes the user's card with that number the main one (the others are not); false when the user has none. */
    boolean setMainCard(User user, String number) {
        synchronized (user) {
            if (card(user, number) == null) return false;
            for (Card card : user.cards) card.main = card.number.equals(number);
            return true;
        }
    }

    private final AtomicInteger tickets = new AtomicInteger(100000);

    /** A card's deletion: the number of that request, and the card that became the main one (or null). */
    record Deletion(int ticket, String mainCard) {}

    /**
     * Takes the user's card off the account. When it was the main card and another card remains, that one becomes
     * the main card.
     */
    Deletion deleteCard(User user, Card card) {
        synchronized (user) {
            user.cards.remove(card);
            int ticket = tickets.incrementAndGet();
            if (!card.main || user.cards.isEmpty()) return new Deletion(ticket, null);
            Card next = user.cards.get(0);
            next.main = true;
            return new Deletion(ticket, next.number);
        }
    }

    /** The user's card with that number; null when the user has none. */
    Card card(User user, String number) {
        for (Card card : user.cards) {
            if (card.number.equals(number)) return card;
        }
        return null;
    }

    /** A point of service of the map: its company's id, position (as text), type (1 SUBE centre, 2 top-up point, 4 stop, 6 and 7 self-service), address and hours. */
    record Point(String companyId, String latitude, String longitude, int type, String address, String hours, String province, String city) {}

    private final List<Point> points = new java.util.concurrent.CopyOnWriteArrayList<>();

    void addPoint(Point point) {
        points.add(point);
    }

    List<Point> points() {
        return List.copyOf(points);
    }

    /** A faulty point reported by a user: when, the reason's code and words, and the amount paid (pesos, or empty). */
    record Complaint(String email, String pointId, java.time.LocalDateTime date, String reason, String description, String amount) {}

    private final List<Complaint> complaints = new CopyOnWriteArrayList<>();

    /** Records the complaint; its ticket number follows the ones given before. */
    synchronized long addComplaint(Complaint complaint) {
        complaints.add(complaint);
        return 7_000_000L + complaints.size();
    }
}
