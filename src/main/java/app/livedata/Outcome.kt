/*
 * Sealed root type that ApiResult extends; it declares no members.
 */
package app.livedata

sealed class Outcome<T>
