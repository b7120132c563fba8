package nextstep

import app.livedata.ErrorResult
import app.livedata.RepositoryResult
import app.livedata.SuccessResult
import com.telvania.nssacommons.api.user.model.UserData.UserStatus
import com.telvania.user.common.data.model.user.UserRepository
import steps.NextAppDependantStep

class GetNextPendingAppDependantSetupStepUseCase(private val userRepository: UserRepository) {

    /**
     * The user's first pending step (GET v2/user) as the step that the router opens: the DNI check
     * (PAWN_APPLICATION_PENDING_RESULT), the selfie or its pending result, the app's terms
     * (PAWN_APPLICATION_APPROVED) and the user group, which ends the steps (READY).
     */
    suspend fun fetchNextStep(): RepositoryResult<NextAppDependantStep> =
        when (val result = userRepository.getUserStatus2()) {
            is SuccessResult -> SuccessResult(
                when (result.value.pendingTasksStatus.userStatus) {
                    UserStatus.REQUIRES_RENAPER_DATA_VALIDATION -> NextAppDependantStep.PAWN_APPLICATION_PENDING_RESULT
                    UserStatus.REQUIRES_RENAPER_SELFIE_VALIDATION -> NextAppDependantStep.SELFIE_INTRODUCTION
                    UserStatus.PENDING_RENAPER_SELFIE_VALIDATION -> NextAppDependantStep.SELFIE_PENDING_RESULT
                    UserStatus.REQUIRES_TERMS_OF_AGREEMENT_ACCEPTATION -> NextAppDependantStep.PAWN_APPLICATION_APPROVED
                    else -> NextAppDependantStep.READY
                }
            )
            is ErrorResult -> ErrorResult(result.repositoryError)
        }
}
