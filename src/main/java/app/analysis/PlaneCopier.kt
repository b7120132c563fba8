package app.analysis

import android.media.Image

object PlaneCopier {
    /**
     * Copies one YUV plane of a width x height frame into out, from offset on, one byte every outStride bytes.
     * A chroma plane holds fewer rows and columns than the frame; its size follows from its buffer.
     */
    fun copy(plane: Image.Plane, width: Int, height: Int, out: ByteArray, offset: Int, outStride: Int) {
        val buffer = plane.buffer.duplicate()
        buffer.rewind()
        val rows = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
        if (rows == 0) return
        val scale = height / rows
        val columns = width / scale
        var outIndex = offset
        for (row in 0 until rows) {
            for (column in 0 until columns) {
                out[outIndex] = buffer.get(row * plane.rowStride + column * plane.pixelStride)
                outIndex += outStride
            }
        }
    }
}
