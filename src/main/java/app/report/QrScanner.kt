/*
 * Binds the back camera to a lifecycle with a preview and a frame analyzer, which feeds each
 * frame's luminance to ZXing to look for PDF417 or QR codes. The first decoded text clears the
 * analyzer and goes to the handler, so the handler fires once per scan call. The bound camera is
 * kept so that toggleFlash can switch its torch.
 */
package app.report

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Reads the DNI's code (PDF417, or QR) with the back camera: shows the camera in the preview and hands the
 * text of the first code it reads to the result handler, then stops reading.
 */
class QrScanner(private val context: Context) {

    private var camera: Camera? = null
    private var torch = false

    fun scan(owner: LifecycleOwner, previewView: PreviewView, resultHandler: (String) -> Unit) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        val mainExecutor = ContextCompat.getMainExecutor(context)
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            // Only the newest frame waits while one is being analyzed, so slow decoding drops
            // frames instead of queueing them.
            val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            // Runs on the main thread; use closes each frame after decoding, which lets the camera
            // deliver the next one.
            analysis.setAnalyzer(mainExecutor) { image ->
                val text = image.use(::decode)
                if (text != null) {
                    analysis.clearAnalyzer()
                    resultHandler(text)
                }
            }
            // Earlier use cases are unbound first, so a repeated scan call can bind the camera
            // again.
            provider.unbindAll()
            camera = provider.bindToLifecycle(owner, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
        }, mainExecutor)
    }

    fun toggleFlash() {
        torch = !torch
        camera?.cameraControl?.enableTorch(torch)
    }

    /** The text of the code in the frame's luminance, or null when it holds none. */
    private fun decode(image: ImageProxy): String? {
        val plane = image.planes[0]
        val buffer = plane.buffer
        val luminance = ByteArray(buffer.remaining()).also { buffer.get(it) }
        // Only the Y plane is read; rowStride as the data width lets padded rows be cropped to the
        // image width.
        val source = PlanarYUVLuminanceSource(
            luminance, plane.rowStride, image.height, 0, 0, image.width, image.height, false
        )
        val reader = MultiFormatReader().apply {
            setHints(mapOf(
                DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.PDF_417, BarcodeFormat.QR_CODE),
                DecodeHintType.TRY_HARDER to true
            ))
        }
        return try {
            // A frame with no code throws NotFoundException, which becomes null so the analyzer
            // waits for the next frame.
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text
        } catch (notFound: NotFoundException) {
            null
        }
    }
}
