/*
 * Function object that sets the wrapped LiveData flag to false. Setting value this way must happen
 * on the main thread.
 */
package app.selfie

import androidx.lifecycle.MutableLiveData

class ClearFlag(private val flag: MutableLiveData<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
