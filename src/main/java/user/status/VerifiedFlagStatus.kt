package user.status

/**
 * Returned for any status other than REQUIRES_VERIFY_EMAIL or NONE; verified is set from
 * onboardingInProgress.
 */
class VerifiedFlagStatus(val verified: Boolean) : ResolvedStatus()
