package app.selfie2

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.logging.Logger2
import app.resource.NssaResource
import app.selfie.ByteCodec
import app.selfie.SelfieValidator
import app.selfie.UploadContext
import app.viewmodel.ErrorState
import appupdate.BaseAuthViewModel
import com.telvania.user.common.data.model.user.UserRepository

class SelfieViewModel(
    val uploadSelfieUseCase: UploadContext,
    val validateRenaperSelfieUseCase: SelfieValidator,
    val selfieProcessor: ByteCodec
) : BaseAuthViewModel() {
    val selfieBitmap = MutableLiveData<Bitmap>()
    /**
     * Each new bitmap starts a new upload, and selfieResult follows only the latest one.
     */
    val selfieResult: LiveData<Boolean> = selfieBitmap.switchMap { bitmap ->
        uploadSelfieUseCase.execute(bitmap)
    }
    val processResult =
        MutableLiveData<NssaResource<UserRepository.SelfieResult, ErrorState>>()
    /**
     * Emits only after both upload and processing have a value.
     */
    val combinedResult = MediatorLiveData<NssaResource<UserRepository.SelfieResult, ErrorState>>().apply {
        addSource(selfieResult) {
            Logger2.debug("Selfie uploading resolved")
            combineResults(this@SelfieViewModel)
        }
        addSource(processResult) {
            Logger2.debug("Selfie processing resolved")
            combineResults(this@SelfieViewModel)
        }
    }

    private fun combineResults(viewModel: SelfieViewModel) {
        // While either source is still null, combinedResult stays unchanged.
        if (viewModel.selfieResult.value != null && viewModel.processResult.value != null) {
            Logger2.debug("Both processes resolved")
            // The upload result only gates this emission. The processing result is what gets
            // forwarded.
            viewModel.combinedResult.value = viewModel.processResult.value
        }
    }

}
