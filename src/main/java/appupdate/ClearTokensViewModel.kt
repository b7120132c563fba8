/*
 * A ViewModel that only holds the UserInfoHolder passed to its constructor.
 */
package appupdate

import androidx.lifecycle.ViewModel
import session.UserInfoHolder

class ClearTokensViewModel(val clearTokensUseCase: UserInfoHolder): ViewModel()
