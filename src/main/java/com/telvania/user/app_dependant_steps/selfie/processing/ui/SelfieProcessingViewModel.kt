/*
 * Uploads a selfie bitmap and waits for a separate processing result, then publishes that result
 * only after both have resolved. Setting selfieBitmap starts a fresh upload flow through
 * switchMap, and its Boolean status lands in uploadStatus. processingResult is set from outside,
 * and combinedResult watches both.
 */
package com.telvania.user.app_dependant_steps.selfie.processing.ui

import android.graphics.Bitmap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import base.BaseViewModel
import com.google.firebase.auth.FirebaseAuth
import com.telvania.user.common.data.model.user.UserRepository
import core.ErrorModel
import preferences.AppPreferences
import resource.Resource
import selfieupload.ResultCallback
import selfieupload.UploadSelfieCallback
import selfieupload.UploadSelfieUseCase
import selfieupload.ValidateRenaperSelfieUseCase
import timber.log.Timber
import utils.OnCompleteListenerAdapter

class SelfieProcessingViewModel (
    private val uploadSelfieUseCase: UploadSelfieUseCase,
    private val validateRenaperSelfieUseCase: ValidateRenaperSelfieUseCase,
    private val preferences: AppPreferences
) : BaseViewModel() {

    val selfieBitmap = MutableLiveData<Bitmap>()

    /**
     * switchMap runs only while uploadStatus has an active observer, here through combinedResult,
     * so the upload starts only once something observes. Each new bitmap creates a new LiveData,
     * and the previous one is dropped.
     */
    val uploadStatus = selfieBitmap.switchMap {
        MutableLiveData<Boolean>().apply {
            val tokenMainPreUser = uploadSelfieUseCase.localStorage.sharedPreferences
                .getString("PREMAIN_USER_FIREBASE_TOKEN_KEY", "")!!
            val uploadSelfieCallback = UploadSelfieCallback(uploadSelfieUseCase, it, this)
            val resultCallback = ResultCallback<Boolean>(this)
            // With no stored token, Firebase sign-in is skipped and resultCallback is invoked
            // directly.
            if (tokenMainPreUser.isNotEmpty()) {
                FirebaseAuth.getInstance().signInWithCustomToken(tokenMainPreUser)
                    .addOnCompleteListener(OnCompleteListenerAdapter(uploadSelfieCallback, resultCallback))
            } else {
                resultCallback.invoke()
            }
        }
    }

    val processingResult = MutableLiveData<Resource<UserRepository.SelfieResult, ErrorModel>>()

    // Emits the processing result only once both the upload and the processing have resolved
    val combinedResult = MediatorLiveData<Resource<UserRepository.SelfieResult, ErrorModel>>().apply {
        fun publishCombinedResult() {
            // Only null counts as unresolved, so an upload status of false still lets the
            // processing result through.
            if (uploadStatus.value == null || processingResult.value == null) return
            Timber.d("Both processes resolved")
            value = processingResult.value
        }

        addSource(uploadStatus) {
            Timber.d("Selfie uploading resolved")
            publishCombinedResult()
        }
        addSource(processingResult) {
            Timber.d("Selfie processing resolved")
            publishCombinedResult()
        }
    }

}
