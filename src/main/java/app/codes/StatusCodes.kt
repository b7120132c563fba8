/*
 * A singleton exposing one read-only set of two integer codes.
 */
package app.codes

object StatusCodes {
    val codes = setOf(
            7,
            20

    )
}
