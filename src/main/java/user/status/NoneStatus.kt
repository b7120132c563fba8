/*
 * Status returned when encrypted preferences hold no refresh token.
 */
package user.status

class NoneStatus : ResolvedStatus()
