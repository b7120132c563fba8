/*
 * Fallback action for face detection: it reports a skipped frame to the owner's callback, then
 * closes the proxy.
 */
package app.imageanalysis

import app.camera.ImageProxy

internal class CloseFrameLambda(
    private val proxy: ImageProxy,
    private val owner: ImageAnalyzer
) : () -> Unit {

    override fun invoke() {
        owner.callback.onFrameSkipped()
        proxy.close()
    }
}
