/*
 * Sealed result of a repository call, with an optional ErrorInfo that subclasses may override.
 */
package app.livedata

sealed class RepositoryResult<T>(open val error: ErrorInfo?)
