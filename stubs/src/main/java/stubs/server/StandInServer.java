// Stands in for the app's REST backends: https://api.transit-provider.example/<api>/... is served here under
// /<api>/..., and https://cards.transit-provider.example/... under /cards/... . One server, one shared State;
// one Api subclass per backend API. Paths that no Api answers get a 404 error body.
package stubs.server;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    private volatile HttpServer http;
    private final List<Api> apis;
    private InetSocketAddress address;
    private final HttpsServer https;
    private final PaymentApi payment;
    private final ExecutorService executor;
    private final State state = new State();
    private final CardHost cardHost;

    private StandInServer(int port) throws IOException {
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in-server");
            thread.setDaemon(true);
            return thread;
        });
        payment = new PaymentApi(state, this::paymentHostUrl);
        apis = List.of(new RemoteConfigApi(state), new UserApi(state), new PhysicalCardApi(state),
                new SocialBenefitsApi(state), new MobileExchangeApi(state, payment), new AbtTokenApi(state), new PointsApi(state), new AbtProcessorApi(state), new CardAuthApi(state),
                new Api.NotFound(state));
        http = restServer(new InetSocketAddress("127.0.0.1", port));
        // The payment platform answers on https only, as the payment SDK requires of the host its tokens name
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", port == 0 ? 0 : port + 1), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(PaymentHostCertificate.CONTEXT));
        https.setExecutor(executor);
        https.createContext(payment.prefix, payment);
        cardHost = new CardHost(state, executor);
        cardHost.lostNetwork = this::networkDown;
    }

    /**
     * The payment host's certificate (stubs/server/payment-host.p12, for 127.0.0.1): the server presents it, and
     * this JVM's HTTPS connections trust it, as a device would trust the real platform's.
     */
    private static final class PaymentHostCertificate {
        static final SSLContext CONTEXT;

        static {
            try (InputStream in = StandInServer.class.getResourceAsStream("payment-host.p12")) {
                char[] password = "stand-in".toCharArray();
                KeyStore store = KeyStore.getInstance("PKCS12");
                store.load(in, password);
                KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                keys.init(store, password);
                TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trust.init(store);
                CONTEXT = SSLContext.getInstance("TLS");
                CONTEXT.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
                HttpsURLConnection.setDefaultSSLSocketFactory(CONTEXT.getSocketFactory());
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Starts the server on 127.0.0.1; port 0 takes any free port. */
    public static StandInServer start(int port) {
        try {
            StandInServer server = new StandInServer(port);
            server.http.start();
            server.https.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** E.g. "http://127.0.0.1:PORT"; the app's hosts are rewritten to it (see the class comment). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * The one setting sube.hosts for this server: its base URL (the REST hosts) and the card host's address
     * (tcp://127.0.0.1:PORT).
     */
    public String hosts() {
        return baseUrl() + " tcp://127.0.0.1:" + cardHost.port();
    }

    /**
     * The account's DNI check was done before (e.g. on another device): its document and the person's gender, in
     * the registry of persons.
     */
    public void setDocument(String email, String documentNumber, String gender) {
        State.User user = state.user(email);
        if (user == null) throw new IllegalArgumentException("no account for " + email);
        State.Person known = state.person(documentNumber);
        state.addPerson(new State.Person(documentNumber, gender, known == null ? "00000000000" : known.processId(),
                user.name, user.lastName));
        user.documentNumber = documentNumber;
    }

    /** The card's bank accepts payments from this card (its number); until then the platform refuses them. */
    public void acceptCard(String pan) {
        payment.acceptedCards.add(pan);
    }

    /** The card's bank asks the holder of this card (its number) for 3-D Secure authentication before each payment. */
    public void askAuthentication(String pan) {
        payment.authenticatingCards.add(pan);
    }

    /** The payment platform answers the next ProcessPayment with this HTTP status (e.g. 503), once. */
    public void failNextPayment(int status) {
        payment.nextPaymentFailure.set(status);
    }

    /** E.g. "https://127.0.0.1:PORT": the payment platform, as the form tokens that it issues name it. */
    public String paymentHostUrl() {
        return "https://127.0.0.1:" + https.getAddress().getPort();
    }

    /** The phone loses its network (e.g. on a bus): the REST backends and the card host refuse its connections until networkUp. */
    public void networkDown() {
        cardHost.down = true;
        if (address != null) return;
        address = http.getAddress();
        http.stop(0);
    }

    /** The phone's network is back: the REST backends answer again, on the same address, with their state. */
    public void networkUp() {
        cardHost.down = false;
        if (address == null) return;
        try {
            HttpServer server = restServer(address);
            server.start();
            http = server;
            address = null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The REST backends (apis) on the given address, not yet started. */
    private HttpServer restServer(InetSocketAddress on) throws IOException {
        HttpServer server = HttpServer.create(on, 0);
        server.setExecutor(executor);
        for (Api api : apis) {
            server.createContext(api.prefix, api);
        }
        return server;
    }

    /**
     * The phone loses its network (networkDown) just as the results of the next command list run on a card reach the
     * card host: they are lost there.
     */
    public void loseNetworkAtNextCardResult() {
        cardHost.loseNetworkAtNextResult = true;
    }

    /** The card host ends the sessions that it granted (as when they time out): the next card operation must log in again. */
    public void endCardHostSessions() {
        cardHost.endSessions();
    }

    /**
     * The card host logs in only security libraries of this version or newer (as when its maker retires the older
     * ones): an older one is answered "must update" (917514).
     */
    public void requireSecurityLibrary(int version) {
        cardHost.lowestLibrary = version;
    }

    /** The card host's operator lets the user make this many card operations: past them it answers "user limit" (917515). */
    public void limitCardOperations(String email, int operations) {
        cardHost.limits.put(state.user(email), operations);
    }

    public void stop() {
        cardHost.stop();
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    /**
     * Sets the lowest app version (major.minor.patch) still supported for appName, and the message the app
     * shows when it must update. Until this is called nothing must update.
     */
    public void setMinimumVersion(String appName, String lowestVersion, String message) {
        state.setMinimumVersion(appName, lowestVersion, message);
    }

    /**
     * Adds a user-api account without phone number that can sign in with email and password once its e-mail is
     * validated; it still has the legal texts to accept and the group to join, as a new account. False when the
     * e-mail already has an account.
     */
    public boolean addUser(String email, String password, boolean emailValidated) {
        return state.addUser(email, password, null, emailValidated) != null;
    }

    /**
     * Adds a person to the national registry of persons that the DNI check of the onboarding asks: the DNI's
     * number, gender (M, F or X) and procedure number (that of the DNI's last copy), and the person's names.
     */
    public void addPerson(String documentNumber, String gender, String processId, String name, String lastName) {
        state.addPerson(new State.Person(documentNumber, gender, processId, name, lastName));
    }

    /** Validates the e-mail of the account, as the user following the link of the validation e-mail would. */
    public void validateEmail(String email) {
        State.User user = state.user(email);
        if (user == null) throw new IllegalArgumentException("no account for " + email);
        user.emailValidated = true;
    }

    /**
     * Sets the account up as its onboarding steps would (done before, e.g. on another device): the e-mail
     * validated, the names that the DNI check gives, the terms in force accepted and the user in the app's
     * group, so that nothing is pending.
     */
    public void finishSetup(String email, String name, String lastName) {
        State.User user = state.user(email);
        if (user == null) throw new IllegalArgumentException("no account for " + email);
        user.emailValidated = true;
        user.name = name;
        user.lastName = lastName;
        user.selfie = State.Selfie.VALIDATED;
        user.acceptedLegal.put("TERMS_OF_AGREEMENT", state.legal("TERMS_OF_AGREEMENT").version());
        user.inGroup = true;
    }

    /**
     * Links a physical card (its number, e.g. 16 digits) to the account, holding balance (pesos): its last
     * movement is a top-up that left that balance. The account's first card is its main card. False when the
     * account already has that card.
     */
    public boolean addCard(String email, String cardNumber, BigDecimal balance) {
        return addCard(email, cardNumber, balance, false);
    }

    /** The same, for a physical card or (digital true) a digital card issued to the account on another device. */
    public boolean addCard(String email, String cardNumber, BigDecimal balance, boolean digital) {
        State.User user = state.user(email);
        if (user == null) throw new IllegalArgumentException("no account for " + email);
        if (!cardNumber.matches("[0-9]{1,19}")) throw new IllegalArgumentException("not a card number: " + cardNumber);
        return state.addCard(user, cardNumber, digital ? State.DIGITAL : State.PHYSICAL, balance);
    }

    /**
     * Another phone (its deviceData) takes the user's digital card, as the app there would with the card's SUBE
     * password: the tokens that other devices had of it count as returned, and the card is in use there.
     */
    public void holdDigitalCardOnAnotherDevice(String email, long deviceData) {
        State.User user = state.user(email);
        State.Card card = user == null ? null : state.digitalCard(user);
        if (card == null) throw new IllegalArgumentException("no digital card for " + email);
        state.takeOff(card);
        byte[] upk = new byte[32];
        new SecureRandom().nextBytes(upk);
        state.issueTripToken(card, deviceData, upk);
        card.holder = deviceData;
    }

    /**
     * The operator sets the user's digital card to status ("blocked", "suspended", "registration-in-progress" or
     * "unavailable"; null: enabled again), which v5/tripToken answers.
     */
    public void setDigitalCardStatus(String email, String status) {
        State.User user = state.user(email);
        State.Card card = user == null ? null : state.digitalCard(user);
        if (card == null) throw new IllegalArgumentException("no digital card for " + email);
        card.digitalStatus = status;
    }

    /** A point of service (the map's points): its company's id, position, type, address and opening hours, in Buenos Aires. */
    public void addPoint(String companyId, double latitude, double longitude, int type, String address, String hours) {
        state.addPoint(new State.Point(companyId, String.valueOf(latitude), String.valueOf(longitude), type, address, hours, "Buenos Aires", "CABA"));
    }

    /**
     * A physical card (16 digits) that SUBE knows and no account holds yet, holding balance (pesos), e.g. bought at a
     * kiosk; ansesPin: the ANSES PIN of a social benefit's card (null when it has none).
     */
    public void addKnownCard(String cardNumber, BigDecimal balance, String ansesPin) {
        if (!cardNumber.matches("[0-9]{16}")) throw new IllegalArgumentException("not a card number: " + cardNumber);
        state.addKnownCard(new State.KnownCard(cardNumber, balance, ansesPin));
    }

    /** The user set this SUBE password (4 digits) for the card (its number), e.g. when registering it. */
    public void setCardPassword(String email, String cardNumber, String password) {
        State.User user = state.user(email);
        if (user == null) throw new IllegalArgumentException("no account for " + email);
        State.Card card = state.card(user, cardNumber);
        if (card == null) throw new IllegalArgumentException("no card " + cardNumber + " for " + email);
        card.password = password;
    }

    /**
     * A trip that the user took with the card (its number) on that line, daysAgo days ago: the card pays the fare
     * (whole pesos), and the trip stands among the card's movements.
     */
    public void addTrip(String email, String cardNumber, String line, int fare, int daysAgo) {
        State.User user = state.user(email);
        if (user == null) throw new IllegalArgumentException("no account for " + email);
        State.Card card = state.card(user, cardNumber);
        if (card == null) throw new IllegalArgumentException("no card " + cardNumber + " for " + email);
        BigDecimal amount = BigDecimal.valueOf(-fare);
        card.movements.add(new State.Movement(card.movements.size() + 1, 1, 0, state.now().minusDays(daysAgo), line,
                amount, card.balance().add(amount)));
    }

    /**
     * A top-up of the user's card (its number) that the user paid through the app on another device, with the
     * card of that brand ending in pan: it stands among the user's activities, credited.
     */
    public void addTopUp(String email, String cardNumber, BigDecimal amount, String brand, String pan) {
        State.User user = state.user(email);
        if (user == null) throw new IllegalArgumentException("no account for " + email);
        long id = user.activities.size() + 1;
        user.activities.add(new State.Activity(id, "CARGA_SUBE_FISICA", amount, state.now(), "Carga SUBE", cardNumber,
                brand, pan, "ACREDITADA", 9000 + id));
    }

    /** A remote charge (RD) of that amount bought for the user's card (e.g. paid on another device), to write onto the card. */
    public void addPendingCharge(String email, String cardNumber, BigDecimal amount) {
        State.User user = state.user(email);
        State.Card card = user == null ? null : state.card(user, cardNumber);
        if (card == null) throw new IllegalArgumentException("no card " + cardNumber + " for " + email);
        card.pendingCharges.add(new State.PendingCharge(String.valueOf(8000 + card.pendingCharges.size()), "PENDIENTE", amount));
    }

    /**
     * Adds a social benefit to the user's record: its code (e.g. "A" national, "CF1" student, any other local),
     * the jurisdiction text shown with it, whether it is in force, and whether it has yet to reach the card.
     */
    public void addBenefit(String email, String code, String jurisdiction, boolean active, boolean pendingOnCard) {
        State.User user = state.user(email);
        if (user == null) throw new IllegalArgumentException("no account for " + email);
        user.benefits.add(new State.Benefit(code, jurisdiction, active, pendingOnCard));
    }

    /**
     * A payment card (its brand, e.g. VISA, and number) that the user saved to pay top-ups with, e.g. on another
     * device; suspended: its issuer suspended it. Its bank refuses payments until acceptCard. The card's token id.
     */
    public long addPaymentCard(String email, String brand, String pan, boolean suspended) {
        State.User user = state.user(email);
        if (user == null) throw new IllegalArgumentException("no account for " + email);
        long id = state.ids.incrementAndGet();
        user.paymentCards.put(id, new State.PaymentCard(brand, pan, suspended));
        return id;
    }

    /** Another's SUBE card (its 16 digits) that the user added on another device, with an alias and a background. */
    public void addSubeCard(String email, String cardNumber, String alias, int design) {
        State.User user = state.user(email);
        if (user == null) throw new IllegalArgumentException("no account for " + email);
        user.subeCards.put(cardNumber, new State.SubeCard(alias, design));
    }

    /** The key that the fare validators share with the backend (the trip tokens' HMAC): a validator's configuration. */
    public byte[] validatorKey() {
        return state.validatorKey.clone();
    }
}
