package com.quadero.app

import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import com.telvania.user.common.data.model.user.UserRepository
import com.quadero.app.domain.UserNames

/**
 * This UseCase is used to load user's basic data.
 */
class GetUserNamesUseCase(private val userRepository: UserRepository) {
    suspend operator fun invoke(): RepositoryResult<UserNames> {
        // Only the user part of the status pair is read; the second component is ignored.
        return userRepository.getUserStatus2()
            .map { (user, _) ->
                val firstName = user.firstName
                val alias = user.alias
                val lastName = user.lastName
                // Without an alias the first name is used as nickname.
                val nickname = if (alias.isNullOrEmpty()) firstName else alias
                // With an empty alias the nickname repeats the first name, e.g. alias "" and first
                // name Ana give nickname Ana.
                UserNames(firstName, lastName, nickname)
            }
    }
}

/**
 * Applies transform to the value of a success, keeping its error; an error result passes through.
 */
private inline fun <T, R> RepositoryResult<T>.map(transform: (T) -> R): RepositoryResult<R> =
    when (this) {
        is SuccessResult -> SuccessResult(transform(value), error)
        is ErrorResult -> ErrorResult(repositoryError)
    }
