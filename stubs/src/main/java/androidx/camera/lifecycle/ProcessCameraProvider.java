// Stand-in for CameraX (androidx.camera): see CameraSelector. The camera is a device: what it sees is set by
// showToCamera (a test or the start command holds a picture up to it), and each bound ImageAnalysis gets that
// picture as a YUV_420_888 frame whose luminance is computed from the picture's pixels; a bound ImageCapture takes
// the picture itself.
package androidx.camera.lifecycle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.UseCase;
import androidx.concurrent.futures.ResolvableFuture;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.util.concurrent.ListenableFuture;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps one camera state shared by the whole process: showToCamera sets the scene and pushes it,
 * turned by frame into a YUV_420_888 frame with neutral chroma, to each bound ImageAnalysis, while
 * a bound ImageCapture reads the scene when it shoots; bindToLifecycle registers use cases and
 * unbindAll drops the analyses and the camera.
 */
public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();
    private static volatile Bitmap scene;

    private final List<ImageAnalysis> analyses = new CopyOnWriteArrayList<>();
    private volatile Camera camera;

    /** What the camera sees from now on (null: nothing); each bound analysis gets it as a frame. */
    public static void showToCamera(Bitmap picture) {
        scene = picture;
        if (picture == null) return;
        for (ImageAnalysis analysis : INSTANCE.analyses) {
            analysis.deliver(frame(picture));
        }
    }

    /** The camera that is open, or null (what a person would see of it: e.g. its torch). */
    public static Camera openCamera() {
        return INSTANCE.camera;
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ResolvableFuture<ProcessCameraProvider> future = ResolvableFuture.create();
        // The future comes back already resolved with the one shared instance, and the context is
        // ignored, unlike CameraX, which initializes the provider asynchronously.
        future.set(INSTANCE);
        return future;
    }

    /** Opens the camera for owner until it is destroyed; analyses get the scene, if there is one. */
    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalStateException("the owner is destroyed");
        }
        // The selector argument is ignored in this stub, unlike CameraX, which opens the camera
        // that the selector names.
        camera = new Camera();
        for (UseCase useCase : useCases) {
            if (useCase instanceof ImageAnalysis analysis) {
                analyses.add(analysis);
                Bitmap picture = scene;
                if (picture != null) analysis.deliver(frame(picture));
            } else if (useCase instanceof ImageCapture capture) {
                capture.seeing(() -> scene);
            }
        }
        return camera;
    }

    /**
     * Only the analyses and the camera are dropped: an ImageCapture bound earlier keeps its
     * supplier and still sees the scene, unlike CameraX, where unbinding detaches every use case.
     */
    public void unbindAll() {
        analyses.clear();
        camera = null;
    }

    /** The picture as the camera hands it on: luminance Y = 0.299 R + 0.587 G + 0.114 B, chroma neutral. */
    private static ImageProxy frame(Bitmap picture) {
        int width = picture.getWidth();
        int height = picture.getHeight();
        byte[] luminance = new byte[width * height];
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            picture.getPixels(row, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                int c = row[x];
                luminance[y * width + x] =
                        (byte) ((299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000);
            }
        }
        byte[] chroma = new byte[(width / 2) * (height / 2)];
        java.util.Arrays.fill(chroma, (byte) 128);
        ImageProxy.PlaneProxy[] planes = {plane(luminance, width), plane(chroma, width / 2), plane(chroma.clone(), width / 2)};
        Image image = new Image() {
            @Override
            public int getFormat() {
                return ImageFormat.YUV_420_888;
            }

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public long getTimestamp() {
                return 0;
            }

            @Override
            public int getTransform() {
                return 0;
            }

            @Override
            public int getScalingMode() {
                return 0;
            }

            @Override
            public Plane[] getPlanes() {
                Plane[] mediaPlanes = new Plane[planes.length];
                for (int i = 0; i < planes.length; i++) {
                    ImageProxy.PlaneProxy plane = planes[i];
                    mediaPlanes[i] = new Plane() {
                        @Override
                        public int getRowStride() {
                            return plane.getRowStride();
                        }

                        @Override
                        public int getPixelStride() {
                            return plane.getPixelStride();
                        }

                        @Override
                        public ByteBuffer getBuffer() {
                            return plane.getBuffer();
                        }
                    };
                }
                return mediaPlanes;
            }

            @Override
            public void close() {
            }
        };
        return new ImageProxy() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public PlaneProxy[] getPlanes() {
                return planes;
            }

            @Override
            public ImageInfo getImageInfo() {
                return () -> 0;
            }

            @Override
            public Image getImage() {
                return image;
            }

            @Override
            public void close() {
            }
        };
    }

    private static ImageProxy.PlaneProxy plane(byte[] bytes, int rowStride) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        return new ImageProxy.PlaneProxy() {
            @Override
            public ByteBuffer getBuffer() {
                return buffer;
            }

            @Override
            public int getRowStride() {
                return rowStride;
            }

            @Override
            public int getPixelStride() {
                return 1;
            }
        };
    }
}
