package user.status

/**
 * Where the user's status sends the pre-main flow, as UserStatusResolver works it out: no session
 * (NoneStatus), e-mail to verify (VerifyEmailStatus), onboarding pending or done
 * (VerifiedFlagStatus) or nothing left to do (NoActionRequiredStatus).
 */
sealed class ResolvedStatus
