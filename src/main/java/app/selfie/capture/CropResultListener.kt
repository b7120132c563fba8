/*
 * Turns crop results from the image analyzer into a loading flag. A skipped frame switches the
 * fragment's indicator off directly. A cropped face sets the view model's loadingState to true
 * only when its top and bottom fractions fall inside the screen guidelines.
 */
package app.selfie.capture

import android.graphics.Bitmap
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvania.user.app_dependant_steps.selfie.taking.ui.SelfieTakingFragment
import app.imageanalysis.ImageAnalyzer
import app.logging.Logger2

class CropResultListener(
    val fragment: SelfieTakingFragment) : ImageAnalyzer.CropCallback {

    override fun onFrameSkipped() {
        fragment.updateIndicator(false)
    }

    /**
     * Nothing is updated while the controls are hidden. For example, guidelines at 0.2 and 0.8
     * with top 0.25 and bottom 0.75 give true, while top 0.15 gives false. Both checks are strict,
     * so a bound equal to a guideline gives false.
     */
    override fun onCropped(bm: Bitmap, top: Float, bottom: Float){
        if (!fragment.controlsHidden) {
            with(fragment.selfieViewModel) {
                // guidePercent is the guideline's position as a fraction of its parent, which the
                // cast requires to be a ConstraintLayout.
                val guidelineTopPercent =
                    (fragment.binding.guidelineTop.layoutParams as ConstraintLayout.LayoutParams).guidePercent
                val guidelineBottomPercent =
                    (fragment.binding.guidelineBottom.layoutParams as ConstraintLayout.LayoutParams).guidePercent

                Logger2.debug("--------------------------------------")
                Logger2.debug("guidelineTopPercent: $guidelineTopPercent")
                Logger2.debug("topPercent: $top")
                Logger2.debug("guidelineBottomPercent: $guidelineBottomPercent")
                Logger2.debug("bottomPercent: $bottom")
                Logger2.debug("--------------------------------------")

                loadingState.value =
                    guidelineTopPercent < top &&
                            guidelineBottomPercent > bottom
            }
        }
    }
}
