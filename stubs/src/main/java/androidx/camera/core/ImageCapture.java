// Stand-in for CameraX (androidx.camera): see CameraSelector. A picture is what the stand-in camera sees when it
// is taken, written to the file as a JPEG; with nothing in front of the camera the capture fails.
package androidx.camera.core;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public final class ImageCapture extends UseCase {
    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileResults {}

    public static final class OutputFileOptions {
        final File file;

        private OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    private volatile Supplier<Bitmap> camera = () -> null;

    private ImageCapture() {}

    /** Used by the stand-in camera when it binds this use case: what the lens sees at each capture. */
    public void seeing(Supplier<Bitmap> camera) {
        this.camera = camera;
    }

    public void takePicture(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        Bitmap picture = camera.get();
        executor.execute(() -> {
            if (picture == null) {
                callback.onError(new ImageCaptureException("Nothing in front of the camera"));
                return;
            }
            try (FileOutputStream out = new FileOutputStream(options.file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(e.getMessage()));
                return;
            }
            callback.onImageSaved(new OutputFileResults());
        });
    }

    public static final class Builder {
        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
