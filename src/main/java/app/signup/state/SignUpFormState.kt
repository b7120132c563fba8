package app.signup.state

/**
 * What the sign-up form held when the user left it for the terms page, kept for the process's
 * life so that the form can be filled again on return. SignUpFormFragment reads and clears it.
 */
object SignUpFormState {
    var email: String = ""
    var password: String = ""
    var rePassword: String = ""
    var phoneNumber: String = ""
    var termsAccepted: Boolean = false
}
