package user.status

/**
 * Returned for the server's user status NONE: nothing is pending, so the pre-main flow ends.
 */
class NoActionRequiredStatus : ResolvedStatus()
