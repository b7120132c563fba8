package recaptcha

/**
 * The app's own names of the reCAPTCHA actions it asks tokens for; RecaptchaManager maps each to
 * the library's RecaptchaAction.
 */
enum class RecaptchaAction2 {
    LOGIN,
    SIGNUP
}
