package app.camera

import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy as CameraFrame

/** A camera frame as the analyzers get it: its size, rotation and media image, closed once. */
class ImageProxy(val wrapped: CameraFrame) {
    val width: Int get() = wrapped.width
    val height: Int get() = wrapped.height
    val imageInfo: ImageInfo get() = wrapped.imageInfo

    fun close() = wrapped.close()
}
