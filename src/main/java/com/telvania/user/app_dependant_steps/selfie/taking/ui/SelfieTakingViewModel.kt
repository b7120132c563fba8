/*
 * Carries three one-shot events for the selfie screen: the permission outcome, the captured bitmap
 * and a capture trigger with no payload.
 */
package com.telvania.user.app_dependant_steps.selfie.taking.ui

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import photo.PhotoRepository
import utils.MutableLiveEvent

class SelfieTakingViewModel(
    private val context: Context,
    private val photoRepository: PhotoRepository
) : ViewModel() {

    val permissionGranted = MutableLiveEvent<Boolean>()

    val capturedBitmap = MutableLiveEvent<Bitmap>()

    val captureTrigger = MutableLiveEvent<Void>()

}
