// Stand-in for CameraX (androidx.camera): see CameraSelector.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    public ImageCaptureException(String message) {
        super(message);
    }
}
