package app.user3

/**
 * What a sign-in that the server accepted leads to: the user is in, or the account still waits for
 * its e-mail validation (the server answers ACCOUNT_IS_NOT_FULLY_SET_UP).
 */
enum class LoginStatus {
    LOGGED_IN,
    NOT_VALIDATED
}
