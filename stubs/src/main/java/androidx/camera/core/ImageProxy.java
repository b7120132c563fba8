// Stand-in for CameraX (androidx.camera): see CameraSelector.
package androidx.camera.core;

import android.media.Image;
import java.nio.ByteBuffer;

/** One camera frame in YUV_420_888: plane 0 holds the luminance, one byte per pixel. */
public interface ImageProxy extends AutoCloseable {
    int getWidth();

    ImageInfo getImageInfo();

    /** The same frame as a media image (the planes share their buffers). */
    Image getImage();

    int getHeight();

    PlaneProxy[] getPlanes();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
