package app.user3

import com.telvania.nssacommons.api.user.model.UserData

/**
 * Where the user stands on the selfie validation, read from the pending-task status: still being
 * checked, rejected (the selfie is asked for again) or past it.
 */
enum class UserStatusCategory {
    PENDING,
    ERROR,
    SUCCESS;

    object Mapping {
        /**
         * Statuses of the steps before the selfie have no category (null).
         */
        fun fromUserStatus(userStatus: UserData.UserStatus): UserStatusCategory? = when (userStatus) {
            UserData.UserStatus.PENDING_RENAPER_SELFIE_VALIDATION -> PENDING
            UserData.UserStatus.REQUIRES_RENAPER_SELFIE_VALIDATION -> ERROR
            UserData.UserStatus.REQUIRES_TERMS_OF_AGREEMENT_ACCEPTATION,
            UserData.UserStatus.REQUIRES_ADD_USER_TO_GROUP,
            UserData.UserStatus.NONE -> SUCCESS
            else -> null
        }
    }
}
