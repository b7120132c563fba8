package user.status

/**
 * Returned for any status other than REQUIRES_VERIFY_EMAIL or NONE, with the user's
 * onboardingInProgress.
 */
class VerifiedFlagStatus(val onboardingInProgress: Boolean) : ResolvedStatus()
