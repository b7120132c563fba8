/*
 * Saves a new alias and phone number through the repository and reports the outcome as a Boolean
 * event. On success it emits true and then writes both values to the encrypted preferences. On
 * error it emits false and stores nothing locally.
 */
package com.quadero.app.settings.userprofile

import app.core.putPreference
import app.livedata.SingleEventLiveData
import app.user3.EncryptedUserPrefs
import appupdate.BaseAuthViewModel
import com.telvania.user.common.data.model.user.UserRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class UserProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userInfo: EncryptedUserPrefs,
) :
    BaseAuthViewModel() {
    val userUpdateLivedata = SingleEventLiveData<Boolean>()

    /**
     * Both strings go to the repository unchanged; there is no check on them here.
     */
    fun userUpdate(alias: String, phoneNumber: String) {
        callRepositoryMethod2(
            call = {
                userRepository.validateEmail(alias, phoneNumber)
            },
            onSuccess = {
                userUpdateLivedata.value = true

                // Update SharedPreferences
                userInfo.encryptedPrefs.putPreference("PREMAIN_USER_ALIAS_KEY", alias)
                userInfo.encryptedPrefs.putPreference(
                    "PREMAIN_USER_PHONENUMBER_KEY",
                    phoneNumber
                )
            }, onError = {
                userUpdateLivedata.value = false
            })
    }
}
