/*
 * Runs two jobs for one selfie and reports one outcome. Setting selfieBitmap starts the upload
 * through switchMap, while the base64 JPEG goes to the check through callRepositoryMethod2. On
 * success the check fills processResult, and on error it writes combinedResult directly.
 * combinedResult re-checks whenever either source emits, and it copies processResult only after
 * the upload has emitted.
 */
package app.selfie2

import android.graphics.Bitmap
import android.util.Base64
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
import java.io.ByteArrayOutputStream

class SelfieViewModel(
    val uploadSelfieUseCase: UploadContext,
    val validateRenaperSelfieUseCase: SelfieValidator,
    val selfieProcessor: ByteCodec
) : BaseAuthViewModel() {
    val selfieBitmap = MutableLiveData<Bitmap>()
    /**
     * switchMap drops the upload LiveData of an earlier bitmap, so only the latest bitmap's upload
     * reaches selfieResult.
     */
    val selfieResult: LiveData<Boolean> = selfieBitmap.switchMap { bitmap ->
        uploadSelfieUseCase.execute(bitmap)
    }
    val processResult =
        MutableLiveData<NssaResource<UserRepository.SelfieResult, ErrorState>>()
    // True once selfieResult has emitted for the latest bitmap.
    private var uploadResolved = false
    val combinedResult = MediatorLiveData<NssaResource<UserRepository.SelfieResult, ErrorState>>().apply {
        addSource(selfieResult) {
            Logger2.debug("Selfie uploading resolved")
            uploadResolved = true
            combineResults(this@SelfieViewModel)
        }
        addSource(processResult) {
            Logger2.debug("Selfie processing resolved")
            combineResults(this@SelfieViewModel)
        }
    }

    /**
     * Uploads the selfie and sends it to be checked, as the text of its JPEG in base64; combinedResult
     * gets the check's outcome once both have ended.
     */
    fun validateSelfie(bitmap: Bitmap) {
        // This is reset before the new bitmap is posted, so an upload emission from an earlier
        // selfie cannot count for this one.
        uploadResolved = false
        selfieBitmap.value = bitmap
        // Quality 100 is the highest JPEG quality, and NO_WRAP below keeps the base64 text on a
        // single line.
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        callRepositoryMethod2(
            call = { validateSelfieCoroutine(Base64.encodeToString(jpeg, Base64.NO_WRAP)) },
            onSuccess = SuccessResultObserver(this),
            onError = ErrorResultObserver(this)
        )
    }

    private fun combineResults(viewModel: SelfieViewModel) {
        // The first of the two emissions does nothing; for example, if processResult arrives
        // first, nothing is published until the upload emits.
        if (viewModel.uploadResolved && viewModel.selfieResult.value != null && viewModel.processResult.value != null) {
            Logger2.debug("Both processes resolved")
            viewModel.combinedResult.value = viewModel.processResult.value
        }
    }

}
