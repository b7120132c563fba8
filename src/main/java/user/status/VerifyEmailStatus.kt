/*
 * Carries the user's email when the status requires email verification.
 */
package user.status

class VerifyEmailStatus(val email: String) : ResolvedStatus()
