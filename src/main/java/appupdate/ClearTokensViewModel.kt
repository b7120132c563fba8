package appupdate

import androidx.lifecycle.i0_2
import session.UserInfoHolder

/**
 * Holds only the given UserInfoHolder and adds no behavior of its own.
 */
class ClearTokensViewModel(val clearTokensUseCase: UserInfoHolder): i0_2()
