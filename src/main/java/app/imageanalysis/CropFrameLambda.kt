/*
 * Turns a camera frame into an upright bitmap and delivers a crop of it. The Y, U and V planes are
 * packed into NV21, compressed to JPEG, decoded and rotated. Then the given rect is cut out and
 * passed to the owner's callback with its top and bottom as fractions of the height. Failures
 * report a skipped frame, and the proxy is closed last.
 */
package app.imageanalysis

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import app.analysis.PlaneCopier
import app.camera.ImageProxy
import app.logging.Logger2
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

internal class CropFrameLambda(
    private val proxy: ImageProxy,
    private val owner: ImageAnalyzer
) : (Rect) -> Unit {

    /**
     * The crop rect must lie within the rotated bitmap, not the raw frame.
     */
    override fun invoke(crop: Rect) {
        val cb = owner.callback

        val srcW = proxy.width
        val srcH = proxy.height
        val degrees = proxy.imageInfo.rotationDegrees
        val planes = proxy.wrapped.image.planes

        // For 640x480, ySize is 307200 and the buffer is 307200 + 76800 * 2 = 460800 bytes: full
        // luma plus one half-size VU block.
        val ySize = srcW * srcH
        val nv21 = ByteArray(ySize + (ySize / 4) * 2)

        val uBuffer = planes[1].buffer
        val vBuffer = planes[2].buffer
        // V's position and U's limit are moved by one byte so the overlapping ranges can be
        // compared, then restored below so later reads start from the original bounds.
        val savedPos = vBuffer.position()
        val savedLimit = uBuffer.limit()

        vBuffer.position(savedPos + 1)
        uBuffer.limit(savedLimit - 1)

        // The chroma planes share one interleaved buffer when V shifted by one equals U
        val isInterleaved =
            vBuffer.remaining() == (2 * ySize / 4) - 2 && vBuffer.compareTo(uBuffer) == 0

        vBuffer.position(savedPos)
        uBuffer.limit(savedLimit)

        // Fast path: copy Y, take the first V byte, then copy the rest from the U buffer, which in
        // the shared layout continues the VU byte pairs.
        if (isInterleaved) {
            planes[0].buffer.get(nv21, 0, ySize)
            val vuBuffer = planes[1].buffer
            planes[2].buffer.get(nv21, ySize, 1)
            vuBuffer.get(nv21, ySize + 1, (2 * ySize / 4) - 1)
        } else {
            // Otherwise each plane is copied on its own; V goes to even offsets from ySize and U
            // to odd offsets, which gives the VU order NV21 expects.
            PlaneCopier.copy(planes[0], srcW, srcH, nv21, 0, 1)
            PlaneCopier.copy(planes[1], srcW, srcH, nv21, ySize + 1, 2)
            PlaneCopier.copy(planes[2], srcW, srcH, nv21, ySize, 2)
        }

        // The NV21 bytes are copied whole into a new array of the same length.
        val nv21Buffer = ByteBuffer.wrap(nv21)
        nv21Buffer.rewind()
        val remaining = nv21Buffer.limit()
        val data = ByteArray(remaining)
        nv21Buffer.get(data, 0, remaining)

        val bitmap: Bitmap? = try {
            val yuvImage = YuvImage(data, ImageFormat.NV21, srcW, srcH, null)
            val out = ByteArrayOutputStream()
            // JPEG quality is 80; the decoded bitmap matches the frame size before rotation.
            yuvImage.compressToJpeg(Rect(0, 0, srcW, srcH), 80, out)
            val imageBytes = out.toByteArray()
            val bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            out.close()

            // The rotation uses the frame's rotation degrees; the 1x scale leaves the size
            // unchanged.
            val matrix = Matrix().apply {
                postRotate(degrees.toFloat())
                postScale(1f, 1f)
            }
            val rotated = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
            // The unrotated bitmap is freed only when createBitmap returned a new object.
            if (rotated !== bmp) bmp.recycle()
            rotated
        } catch (e: Exception) {
            e.message
            null
        }

        if (bitmap != null) {
            try {
                // A rect outside the bitmap throws IllegalArgumentException; it is logged and the
                // frame is reported as skipped.
                val cropped = Bitmap.createBitmap(
                    bitmap, crop.left, crop.top, crop.width(), crop.height()
                )
                // With crop top 120, bottom 360 and bitmap height 480, the ratios are 0.25 and
                // 0.75.
                cb.onCropped(
                    cropped,
                    crop.top.toFloat() / bitmap.height,
                    crop.bottom.toFloat() / bitmap.height
                )
            } catch (e: IllegalArgumentException) {
                Logger2.error(e)
                cb.onFrameSkipped()
            }
        } else {
            cb.onFrameSkipped()
        }

        // The proxy is closed only after the callback has run.
        proxy.close()
    }
}
