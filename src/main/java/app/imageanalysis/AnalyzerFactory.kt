/*
 * Supplies image-analysis parts: a camera config with one option and an ImageAnalyzer wired to the
 * given callback.
 */
package app.imageanalysis

import android.content.Context
import app.analysis.ImageAnalysisUseCase
import app.camera.AnalyzerContract
import app.camera.CameraConfig
import app.filters.CameraOption

class AnalyzerFactory(
    context: Context
) : ImageAnalysisUseCase(context) {

    override fun createConfig(): CameraConfig {
        val options = LinkedHashSet<CameraOption>()
        // The set holds only CameraOption(0).
        options.add(CameraOption(0))
        return CameraConfig(options)
    }

    override fun createAnalyzer(callback: ImageAnalysisUseCase.AnalysisCallback): AnalyzerContract.Analyzer {
        // The callback must implement ImageAnalyzer.CropCallback, otherwise the cast throws
        // ClassCastException.
        return ImageAnalyzer(callback as ImageAnalyzer.CropCallback)
    }
}
