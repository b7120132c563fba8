/*
 * Suspending shortcut that runs the view model's user-group updater and returns its result.
 */
package login.group

suspend fun GroupLoginViewModel.addUserRepeatLogin() =
    addUserToGroupAndRepeatLoginUseCase.updateUserGroup()
