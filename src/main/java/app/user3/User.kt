/*
 * Immutable user profile that loadUser builds from the encrypted preferences.
 */
package app.user3

data class User(
    val firstName : String,
    val lastName : String,
    val alias : String,
    val id : String,
    val email : String,
    val signupDate : String,
    val withPendingSteps : Boolean
)
