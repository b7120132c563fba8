package session

import app.user3.EncryptedUserPrefs
import com.telvania.user.common.data.model.user.UserRepository

/**
 * Bundles the user repository with the encrypted user preferences.
 */
class UserContext(
    val userRepository: UserRepository,
    val userInfo: EncryptedUserPrefs
)
