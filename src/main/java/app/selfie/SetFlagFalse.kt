/*
 * Function object that sets the wrapped LiveData flag to false, the same effect as ClearFlag; it
 * serves as the upload failure callback.
 */
package app.selfie

import androidx.lifecycle.MutableLiveData

class SetFlagFalse(private val flag: MutableLiveData<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.value = false
    }
}
