package app.signup.usecase

import app.core.removePreference
import app.livedata.RepositoryResult
import app.user3.EncryptedUserPrefs
import com.telvania.user.common.data.model.user.UserRepository

/**
 * Signs a new user up (PUT v2/newUser). The tokens of any earlier session are dropped first, so
 * the request goes out without them and the new account starts signed out.
 */
class ClearTokensAndSignUpUseCase(
    private val userRepository: UserRepository,
    private val preferencesManager: EncryptedUserPrefs
) {
    suspend operator fun invoke(
        email: String,
        password: String,
        phoneNumber: String,
        recaptchaToken: String
    ): RepositoryResult<Unit> {
        preferencesManager.encryptedPrefs.removePreference("PREMAIN_USER_ACCESS_TOKEN_KEY")
        preferencesManager.encryptedPrefs.removePreference("PREMAIN_USER_FIREBASE_TOKEN_KEY")
        preferencesManager.encryptedPrefs.removePreference("PREMAIN_USER_REFRESH_TOKEN_KEY")
        // updateUserProfile is the repository's sign-up: e-mail, password, phone, reCAPTCHA token.
        return userRepository.updateUserProfile(email, password, phoneNumber, recaptchaToken)
    }
}
