// Stands in for https://api.transit-provider.example/user-api/ in its sign-in and account jobs: the token
// endpoint that app.login2.UserLoginApi calls (v1/keycloak/token, password and refresh-token grants) and the
// calls of app.user2.UserApi for sign-up, the validation and password e-mails, the user's status, the legal
// text and its acceptance, the DNI check against a registry of persons (validateRenaperData), the user group,
// the selfie check (validateRenaperSelfieAsync), the profile and the device token. Calls that need a signed-in
// user take "Authorization: Bearer <access token>" and get 401 without a valid one.
package stubs.server;

import com.google.gson.JsonObject;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import javax.imageio.ImageIO;
import java.util.regex.Pattern;

final class UserApi extends Api {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** The app's own rules for a new password (com.telvania.nssacommons.view.NewPasswordTextField). */
    private static final Pattern PASSWORD = Pattern.compile(
            "^(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=.*[!@#$%^&*()_+=.,?:-])[A-Za-z0-9!@#$%^&*()_+=.,?:-]{12,64}$");
    /** The app's rule for a phone number (com.telvania.nssacommons.view.NssaTextInputLayoutTextPhone). */
    private static final Pattern PHONE = Pattern.compile("^[0-9]{10}$");
    /** The smallest face (pixels a side) that the selfie check can compare with the DNI's photo. */
    private static final int SMALLEST_FACE = 48;

    UserApi(State state) {
        super("/user-api/", state);
        route("POST", "v1/keycloak/token", this::token);
        route("PUT", "v2/newUser", this::newUser);
        route("POST", "v2/verifyEmail/{email}", this::verifyEmail);
        route("POST", "v2/resetPassword/{email}", this::resetPassword);
        route("GET", "v2/get-legal-information", this::legalInformation);
        route("GET", "v2/user", signedIn(this::user));
        route("POST", "v2/user", signedIn(this::updateUser));
        route("POST", "v2/validateRenaperData", signedIn(this::validateDni));
        route("POST", "v2/validateRenaperSelfieAsync", signedIn(this::validateSelfie));
        route("POST", "v2/userClientTermsOfAgreementUpdate", signedIn(this::acceptTerms));
        route("PUT", "v2/userGroup", signedIn(this::joinGroup));
        route("POST", "v2/deviceToken", signedIn(this::deviceToken));
    }

    /**
     * {clientId, grantType "password", username, password, realm, tokenRecaptcha, firebaseToken} or
     * {clientId, grantType "refresh_token", refreshToken, realm, firebaseToken} ->
     * {access_token, refresh_token, firebaseToken}. Wrong e-mail or password, or a refresh token that is not
     * valid: 401. A right password of an account whose e-mail is not validated: 400 ACCOUNT_IS_NOT_FULLY_SET_UP.
     * firebaseToken stays null: no Firebase project stands behind this server to sign a custom token.
     */
    private Reply token(Request request) {
        JsonObject json = request.json();
        request.string(json, "clientId");
        request.string(json, "realm");
        String grantType = request.string(json, "grantType");
        State.User user;
        switch (grantType) {
            case "password" -> {
                request.string(json, "tokenRecaptcha");
                user = state.user(request.string(json, "username"));
                if (user == null || !user.password.equals(request.string(json, "password"))) {
                    return Reply.error(401, "INVALID_CREDENTIALS", "Los datos ingresados son incorrectos", Map.of());
                }
                if (!user.emailValidated) {
                    return Reply.error(400, "ACCOUNT_IS_NOT_FULLY_SET_UP", "La cuenta no validó su correo electrónico",
                            Map.of("username", user.email));
                }
            }
            case "refresh_token" -> {
                user = state.userOfRefreshToken(request.string(json, "refreshToken"));
                if (user == null) {
                    return Reply.error(401, "INVALID_GRANT", "La sesión no es válida o expiró", Map.of());
                }
            }
            default -> throw new BadRequest("grantType", "tipo no admitido: " + grantType);
        }
        JsonObject answer = state.issueTokens(user);
        answer.add("firebaseToken", null);
        return Reply.ok(answer);
    }

    /**
     * {custClientIdEmailParameter, email, password, phoneNumber, mobileToken, clientId}: a new account whose
     * e-mail is not validated yet (the server would mail the validation link). Field errors under the field's
     * name.
     */
    private Reply newUser(Request request) {
        JsonObject json = request.json();
        request.string(json, "custClientIdEmailParameter");
        request.string(json, "mobileToken");
        request.string(json, "clientId");
        String email = request.string(json, "email").trim();
        String password = request.string(json, "password");
        String phoneNumber = request.string(json, "phoneNumber");
        if (!EMAIL.matcher(email).matches()) throw new BadRequest("email", "El correo electrónico no es válido");
        if (!PASSWORD.matcher(password).matches()) {
            throw new BadRequest("password", "La contraseña no cumple los requisitos");
        }
        if (!PHONE.matcher(phoneNumber).matches()) {
            throw new BadRequest("phoneNumber", "El teléfono debe tener 10 dígitos");
        }
        if (state.addUser(email, password, phoneNumber, false) == null) {
            return Reply.error(400, "USER_ALREADY_EXISTS", "Ya existe una cuenta con este correo electrónico",
                    Map.of("email", "Ya existe una cuenta con este correo electrónico"));
        }
        return Reply.ok();
    }

    /** {custClientIdEmailParameter}: sends the validation e-mail again; nothing to send once validated. */
    private Reply verifyEmail(Request request) {
        request.string(request.json(), "custClientIdEmailParameter");
        account(request);
        return Reply.ok();
    }

    /** {custClientIdEmailParameter}: sends the e-mail with the link to set a new password. */
    private Reply resetPassword(Request request) {
        request.string(request.json(), "custClientIdEmailParameter");
        account(request);
        return Reply.ok();
    }

    /** The account of the {email} path parameter; 400 when there is none. */
    private State.User account(Request request) {
        String email = request.params().get("email");
        State.User user = state.user(email);
        if (user == null) throw new BadRequest("email", "No existe una cuenta con este correo electrónico");
        return user;
    }

    /** ?version=&type= -> {description, type, version} of the legal text in force; 400 for another one. */
    private Reply legalInformation(Request request) {
        Map<String, String> query = query(request);
        String type = query.getOrDefault("type", "");
        int version;
        try {
            version = Integer.parseInt(query.getOrDefault("version", ""));
        } catch (NumberFormatException e) {
            throw new BadRequest("version", "versión inválida");
        }
        State.Legal legal = state.legal(type);
        if (legal == null || legal.version() != version) {
            throw new BadRequest("type", "No hay texto legal " + type + " en la versión " + version);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("description", legal.description());
        answer.addProperty("type", type);
        answer.addProperty("version", version);
        return Reply.ok(answer);
    }


    /**
     * -> {userId, user {userStatus, name, lastname, alias, email, phoneNumber}, registerDate, aditionalData
     * {type, message}, onboardingInProgress, userRegistered}. userStatus is the first pending step; name and last
     * name come only from the DNI check of the onboarding (null before it); onboardingInProgress tells that the
     * account has taken one of its onboarding steps and not all of them.
     */
    private Reply user(Request request, State.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("userStatus", state.status(user));
        data.addProperty("name", user.name);
        data.addProperty("lastname", user.lastName);
        data.addProperty("alias", user.alias);
        data.addProperty("email", user.email);
        data.addProperty("phoneNumber", user.phoneNumber);
        JsonObject additional = new JsonObject();
        boolean rejected = user.selfie == State.Selfie.REJECTED;
        additional.addProperty("type", rejected ? "RENAPER_NOHIT_ERROR" : "NONE");
        additional.addProperty("message", rejected ? "no coincide con la foto de su DNI" : null);
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", user.userId);
        answer.add("user", data);
        answer.addProperty("registerDate", DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(user.registered));
        answer.add("aditionalData", additional);
        answer.addProperty("onboardingInProgress", !state.status(user).equals("NONE")
                && (user.name != null || !user.acceptedLegal.isEmpty()));
        answer.addProperty("userRegistered", true);
        // The check of a selfie ends after the status has answered that it is pending once.
        if (user.selfie == State.Selfie.PENDING) user.selfie = user.selfieResult;
        return Reply.ok(answer);
    }

    /**
     * {selfieImage, deviceToken}: the selfie, a JPEG in base64, to check against the DNI that the account
     * validated. The check runs apart: the status answers PENDING_RENAPER_SELFIE_VALIDATION once, then the
     * next step (accepted) or REQUIRES_RENAPER_SELFIE_VALIDATION with RENAPER_NOHIT_ERROR (a face smaller than
     * SMALLEST_FACE a side can't be matched with the DNI's photo). Not an image: 400 SELFIE_INVALID_IMAGE; an
     * account that is not at this step: 400 BAD_REQUEST.
     */
    private Reply validateSelfie(Request request, State.User user) {
        String selfieImage = request.string(request.json(), "selfieImage");
        if (!state.status(user).equals("REQUIRES_RENAPER_SELFIE_VALIDATION")) {
            return Reply.error(400, "BAD_REQUEST", "La cuenta no está en el paso de la selfie", Map.of());
        }
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(selfieImage)));
        } catch (IllegalArgumentException | IOException e) {
            image = null;
        }
        if (image == null) {
            return Reply.error(400, "SELFIE_INVALID_IMAGE", "La selfie no es una imagen válida", Map.of());
        }
        boolean comparable = Math.min(image.getWidth(), image.getHeight()) >= SMALLEST_FACE;
        user.selfieResult = comparable ? State.Selfie.VALIDATED : State.Selfie.REJECTED;
        user.selfie = State.Selfie.PENDING;
        return Reply.ok();
    }

    /**
     * {documentNumber, gender, processId}: checks the DNI against the registry of persons and, when it holds,
     * gives the account the person's names -> the user as v2/user has it. A DNI that the registry does not
     * have under that gender: 400 RENAPER_NOT_DATA_FOUND; a procedure number that is not that of the DNI's
     * last copy: 400 RENAPER_DATA_INVALID_DOCUMENT_ERROR_V2; a DNI that another account validated: 400
     * PERSON_ALREADY_EXISTS; an account that is not at this step: 400 BAD_REQUEST.
     */
    private Reply validateDni(Request request, State.User user) {
        JsonObject json = request.json();
        String documentNumber = request.string(json, "documentNumber").trim();
        String gender = request.string(json, "gender").trim();
        String processId = request.string(json, "processId").trim();
        if (!state.status(user).equals("REQUIRES_RENAPER_DATA_VALIDATION")) {
            return Reply.error(400, "BAD_REQUEST", "La cuenta ya validó su DNI", Map.of());
        }
        State.Person person = state.person(documentNumber);
        if (person == null || !person.gender().equalsIgnoreCase(gender)) {
            return Reply.error(400, "RENAPER_NOT_DATA_FOUND", "No encontramos una persona con esos datos",
                    Map.of("documentNumber", documentNumber));
        }
        if (!person.processId().equals(processId)) {
            return Reply.error(400, "RENAPER_DATA_INVALID_DOCUMENT_ERROR_V2",
                    "El número de trámite no es el del último ejemplar de tu DNI", Map.of("processId", processId));
        }
        State.User holder = state.holder(documentNumber);
        if (holder != null && holder != user) {
            return Reply.error(400, "PERSON_ALREADY_EXISTS", "Este DNI ya está asociado a otra cuenta",
                    Map.of("documentNumber", documentNumber));
        }
        user.documentNumber = documentNumber;
        user.name = person.name();
        user.lastName = person.lastName();
        return user(request, user);
    }

    /** {alias, phoneNumber}: the user's profile. */
    private Reply updateUser(Request request, State.User user) {
        JsonObject json = request.json();
        String alias = request.string(json, "alias");
        String phoneNumber = request.string(json, "phoneNumber");
        if (!PHONE.matcher(phoneNumber).matches()) {
            throw new BadRequest("phoneNumber", "El teléfono debe tener 10 dígitos");
        }
        user.alias = alias;
        user.phoneNumber = phoneNumber;
        return Reply.ok();
    }

    /** {type, version}: the user accepts that legal text, which must be the one in force. */
    private Reply acceptTerms(Request request, State.User user) {
        JsonObject json = request.json();
        String type = request.string(json, "type");
        int version = request.integer(json, "version");
        State.Legal legal = state.legal(type);
        if (legal == null || legal.version() != version) {
            throw new BadRequest("type", "No hay texto legal " + type + " en la versión " + version);
        }
        user.acceptedLegal.put(type, version);
        return Reply.ok();
    }

    /** {deviceToken}: adds the user to the app's group, once the legal texts are accepted. */
    private Reply joinGroup(Request request, State.User user) {
        String deviceToken = request.string(request.json(), "deviceToken");
        String status = state.status(user);
        if (!status.equals("REQUIRES_ADD_USER_TO_GROUP") && !user.inGroup) {
            throw new BadRequest("userStatus", "Antes falta un paso: " + status);
        }
        user.deviceToken = deviceToken;
        user.inGroup = true;
        return Reply.ok();
    }

    /** {deviceToken, hasDraviTra}: the push token of the user's device. */
    private Reply deviceToken(Request request, State.User user) {
        JsonObject json = request.json();
        String deviceToken = request.string(json, "deviceToken");
        user.hasDraviTra = request.bool(json, "hasDraviTra");
        user.deviceToken = deviceToken;
        return Reply.ok();
    }
}
