/*
 * A RepositoryResult failure whose error is always the given non-null ErrorInfo.
 */
package app.livedata

class ErrorResult<T>(
        val repositoryError: ErrorInfo
) : RepositoryResult<T>(repositoryError) {
    override val error: ErrorInfo
        get() = repositoryError

}
