package session

import app.user3.EncryptedUserPrefs
import com.telvania.user.common.data.model.user.UserRepository

/**
 * Bundles the user repository with the encrypted user preferences.
 */
class UserContext(
    val userRepository: UserRepository,
    val userInfo: EncryptedUserPrefs
) {
    /** Signed out, or signed in with onboarding steps still to do: PremainActivity takes over. */
    val hasPendingSteps: Boolean
        get() = userInfo.getAccessToken().isEmpty() || userInfo.loadUser().withPendingSteps
}
