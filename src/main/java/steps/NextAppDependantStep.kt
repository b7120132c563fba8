package steps

/**
 * The app-dependant step that the user has to take next, as NextAppDependantStepFragment routes it
 * (see GetNextPendingAppDependantSetupStepUseCase for the user status behind each one).
 */
enum class NextAppDependantStep {
    SELFIE_INTRODUCTION,
    SELFIE_PENDING_RESULT,
    SELFIE_APPROVED,
    PAWN_APPLICATION_PENDING_RESULT,
    PAWN_APPLICATION_APPROVED,
    READY
}
