/*
 * A RepositoryResult holding a value, with an ErrorInfo that defaults to null.
 */
package app.livedata

class SuccessResult<T>(val value: T, error: ErrorInfo? = null): RepositoryResult<T>(error)
