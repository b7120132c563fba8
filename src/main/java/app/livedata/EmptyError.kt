/*
 * A MessageError that carries only a message, which may be omitted.
 */
package app.livedata

class EmptyError(message: String = ""): MessageError(message)
