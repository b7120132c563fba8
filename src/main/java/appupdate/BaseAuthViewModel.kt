/*
 * Turns any authentication error reported by the base class into a logout.
 */
package appupdate

import app.viewmodel.BaseRepositoryViewModel
import session.SessionManager

abstract class BaseAuthViewModel : BaseRepositoryViewModel() {

  override fun onAuthenticationError() {
    logout()
  }

  fun logout() {
    clearTokensAndNavigateToLoginUseCase.closeSession()
  }

  /**
   * Must be set before logout runs; otherwise reading it throws.
   */
  lateinit var clearTokensAndNavigateToLoginUseCase: SessionManager

}
