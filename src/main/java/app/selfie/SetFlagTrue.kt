package app.selfie

import androidx.lifecycle.MutableLiveData

/**
 * Callback que pone el flag en true.
 */
class SetFlagTrue(private val flag: MutableLiveData<Boolean>) : () -> Unit {
    /**
     * Assigning value must happen on the main thread; elsewhere postValue is needed.
     */
    override fun invoke() {
        flag.value = true
    }
}
