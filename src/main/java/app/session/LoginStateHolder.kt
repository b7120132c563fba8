package app.session

import app.livedata.SingleEventLiveData

/**
 * Stores and shares the login state.
 * Purpose: To hold and provide access to the current login state of the user.
 * When to use: Use this object when you need to track or respond to changes in the user's login status.
 */
public object LoginStateHolder {
  /**
   * Observable login state of the user.
   */
  @JvmField
  val loginState: SingleEventLiveData<Boolean> = SingleEventLiveData()
}
