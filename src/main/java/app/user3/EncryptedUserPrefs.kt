/*
 * Keeps user profile fields and auth tokens in an encrypted SharedPreferences file whose keysets
 * are wrapped by an AES key in the Android keystore. The constructor builds and checks the key
 * spec, creates the keystore key under its alias if it is absent, and then opens the encrypted
 * file with that alias. From then on every read and write goes through encryptedPrefs. The getters
 * and loadUser return stored strings or defaults for missing entries. saveTokens writes the tokens
 * and takes the user id from the access token. Only tokens and the user id are written here; the
 * other fields are read under keys that other code can fill through the public encryptedPrefs.
 */
package app.user3

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKeys
import app.core.putPreference
import app.logging.Logger2
import com.auth0.android.jwt.Claim
import com.auth0.android.jwt.JWT
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator

class EncryptedUserPrefs(context: Context) {
    /**
     * Opened once in init and kept for the object's life; it is public, so other code can read and
     * write the same keys directly.
     */
    val encryptedPrefs: SharedPreferences

    init {
        context.applicationContext
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE).setKeySize(256).build()
        if (keyGenParameterSpec == null) {
            throw NullPointerException("KeyGenParameterSpec was null after build() check")
        }
        // The master key must be an AES-256 GCM key without padding, usable to encrypt and decrypt
        if (keyGenParameterSpec.keySize != 256) {
            throw IllegalArgumentException(
                "invalid key size, want 256 bits got " + keyGenParameterSpec.keySize + " bits"
            )
        }
        // Arrays.equals compares contents, so the spec must list exactly one block mode, GCM; a
        // spec listing GCM plus another mode fails.
        if (!Arrays.equals(keyGenParameterSpec.blockModes, arrayOf(KeyProperties.BLOCK_MODE_GCM))) {
            throw IllegalArgumentException(
                "invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.blockModes)
            )
        }
        if (keyGenParameterSpec.purposes != (KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)) {
            throw IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.purposes
            )
        }
        if (!Arrays.equals(
                keyGenParameterSpec.encryptionPaddings,
                arrayOf(KeyProperties.ENCRYPTION_PADDING_NONE)
            )
        ) {
            throw IllegalArgumentException(
                "invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.encryptionPaddings)
            )
        }
        // A spec is rejected only if it requires user authentication with a validity under one
        // second; this spec sets no authentication, so it passes.
        if (keyGenParameterSpec.isUserAuthenticationRequired &&
            keyGenParameterSpec.userAuthenticationValidityDurationSeconds < 1
        ) {
            throw IllegalArgumentException(
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            )
        }
        // Creates the master key in the Android keystore when it does not exist yet
        synchronized(MasterKeys::class.java) {
            // Holding the MasterKeys class monitor stops two threads that take the same lock from
            // both finding no alias and generating twice; the alias comes from the spec, so it is
            // the same key passed to create() below.
            val keystoreAlias = keyGenParameterSpec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // The keystore must be loaded before it is queried; AndroidKeyStore takes no input
            // stream, hence null.
            keyStore.load(null)
            // An existing key is reused, so values written by earlier instances or earlier runs
            // stay decryptable; a key is generated only when the alias is missing.
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(keyGenParameterSpec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    // The provider failure is rethrown with its message and cause, so construction
                    // fails and no prefs object is made.
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val masterKeyAlias = keyGenParameterSpec.keystoreAlias

        val appContext = context.applicationContext
        // Preference names are encrypted deterministically (AES256-SIV), so a name maps to the same
        // stored name every time and lookups by name still work. create() registers the Tink
        // primitives and keeps both keysets, wrapped by the master key, in the same preferences
        // file as the data (mode private), under separate names.
        encryptedPrefs = EncryptedSharedPreferences.create(
            SHARED_PREFS_NAME,
            masterKeyAlias,
            appContext,
            PrefKeyEncryptionScheme.AES256_SIV,
            PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Returns "" when no first name has been stored.
     */
    fun getFirstName(): String {
        return encryptedPrefs.getString(PREMAIN_USER_FIRSTNAME_KEY, "")!!
    }

    fun getLastName(): String {
        return encryptedPrefs.getString(PREMAIN_USER_LASTNAME_KEY, "")!!
    }

    /**
     * Defaults to "undefined", the same marker saveTokens stores when the token has no userId
     * claim, so callers test one value for both cases.
     */
    fun getUserId(): String {
        return encryptedPrefs.getString(PREMAIN_USER_ID_KEY, "undefined")!!
    }

    fun getAccessToken(): String {
        return encryptedPrefs.getString(PREMAIN_USER_ACCESS_TOKEN_KEY, "")!!
    }

    fun getEmail(): String {
        return encryptedPrefs.getString(PREMAIN_USER_EMAIL_KEY, "")!!
    }

    /**
     * Each field is read on its own, so a User can mix stored and default values; withPendingSteps
     * is true until something stores false.
     */
    fun loadUser(): User {
        val firstName = getFirstName()
        val lastName = getLastName()
        val alias = encryptedPrefs.getString(PREMAIN_USER_ALIAS_KEY, "")!!
        val userId = getUserId()
        val email = getEmail()
        val signupDate = encryptedPrefs.getString(PREMAIN_USER_REG_DATE_KEY, "")!!
        val withPendingSteps = encryptedPrefs.getBoolean(WITH_PENDING_STEPS_KEY, true)

        return User(firstName, lastName, alias, userId, email, signupDate, withPendingSteps)
    }

    /**
     * Writes the access token, user id, refresh token and Firebase token in that order; failing to
     * read the id does not stop the later writes.
     */
    fun saveTokens(
        accessToken: String,
        refreshToken: String,
        firebaseToken: String?
    ) {
        encryptedPrefs.putPreference(PREMAIN_USER_ACCESS_TOKEN_KEY, accessToken)

        // The token is parsed from the value just stored rather than from the argument, so the put
        // above must come first.
        try {
            // The user id is read from the "userId" claim of the access token
            val jwt = JWT(getAccessToken())
            // A missing claim gives an empty claim object, and a null id is stored as the
            // "undefined" marker.
            val userIdClaim: Claim = jwt.getClaim("userId")
            // asString gives null when the claim is absent, and then the "undefined" marker is
            // stored.
            val userId: String? = userIdClaim.asString()
            encryptedPrefs.putPreference(
                PREMAIN_USER_ID_KEY,
                userId ?: "undefined"
            )
        } catch (e: java.lang.Exception) {
            // A token that JWT cannot decode lands here: the error is logged and any earlier
            // stored user id is left unchanged.
            Logger2.error(e)
        }

        encryptedPrefs.putPreference(
            PREMAIN_USER_REFRESH_TOKEN_KEY,
            refreshToken
        )

        // A null Firebase token is stored as an empty string, replacing any earlier value.
        encryptedPrefs.putPreference(
            PREMAIN_USER_FIREBASE_TOKEN_KEY,
            firebaseToken ?: ""
        )
    }
}

/**
 * Keys shared by the getters, loadUser and saveTokens; a write and a read meet only if they use
 * the same constant.
 */
const val PREMAIN_USER_ALIAS_KEY = "PREMAIN_USER_ALIAS_KEY"
const val PREMAIN_USER_EMAIL_KEY = "PREMAIN_USER_EMAIL_KEY"
const val PREMAIN_USER_FIRSTNAME_KEY = "PREMAIN_USER_FIRSTNAME_KEY"
const val PREMAIN_USER_ID_KEY = "PREMAIN_USER_ID_KEY"
const val PREMAIN_USER_LASTNAME_KEY = "PREMAIN_USER_LASTNAME_KEY"
const val PREMAIN_USER_REG_DATE_KEY = "PREMAIN_USER_REG_DATE_KEY"
const val PREMAIN_USER_ACCESS_TOKEN_KEY = "PREMAIN_USER_ACCESS_TOKEN_KEY"
const val PREMAIN_USER_REFRESH_TOKEN_KEY = "PREMAIN_USER_REFRESH_TOKEN_KEY"
const val PREMAIN_USER_FIREBASE_TOKEN_KEY = "PREMAIN_USER_FIREBASE_TOKEN_KEY"
const val WITH_PENDING_STEPS_KEY = "WITH_PENDING_STEPS_KEY"
/**
 * Name of the encrypted preferences file passed to create(); changing it opens a new empty file
 * and leaves the old data unread.
 */
const val SHARED_PREFS_NAME = "secret_shared_prefs"
