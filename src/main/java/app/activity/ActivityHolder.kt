/*
 * Holds the current Activity in a single-event LiveData, set through postValue, plus a separate
 * resumed flag.
 */
package app.activity

import android.app.Activity
import app.livedata.SingleEventLiveData

object ActivityHolder {

    val currentActivity = SingleEventLiveData<Activity?>()

    fun setCurrentActivity(activity: Activity?) {
        currentActivity.postValue(activity)
    }

    var resumed: Boolean = false

}
