/*
 * ErrorInfo carrying a text, which CardFragment shows to the user.
 */
package app.livedata

sealed class MessageError(val message: String) : ErrorInfo
