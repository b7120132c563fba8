package app.analysis

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.camera.AnalyzerContract
import app.camera.CameraConfig
import app.camera.ImageProxy
import app.filters.CameraOption

/**
 * A camera screen's camera: the preview, an analyzer that the subclass makes for each frame, and the still
 * capture, bound to the screen's lifecycle.
 */
abstract class ImageAnalysisUseCase(val context: Context) {

    /** What an analyzer reports to; each analyzer names its own callbacks. */
    interface AnalysisCallback

    /** The still capture, once attach has bound the camera. */
    var imageCapture: ImageCapture? = null

    abstract fun createConfig(): CameraConfig

    abstract fun createAnalyzer(callback: AnalysisCallback): AnalyzerContract.Analyzer

    fun attach(owner: LifecycleOwner, previewView: PreviewView, listener: AnalysisCallback) {
        val providerFuture = ProcessCameraProvider.getInstance(context)
        val mainExecutor = ContextCompat.getMainExecutor(context)
        providerFuture.addListener({
            val provider = providerFuture.get()
            val preview = Preview.Builder().build().also { it.setSurfaceProvider(previewView.surfaceProvider) }
            val analyzer = createAnalyzer(listener)
            val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            analysis.setAnalyzer(mainExecutor) { frame -> analyzer.analyze(ImageProxy(frame)) }
            val capture = ImageCapture.Builder().build().also { imageCapture = it }
            val front = createConfig().options.any { it.lensFacing == CameraOption.LENS_FACING_FRONT }
            provider.unbindAll()
            provider.bindToLifecycle(
                owner, if (front) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA,
                preview, analysis, capture
            )
        }, mainExecutor)
    }
}
