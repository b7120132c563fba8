// Stand-in for CameraX (androidx.camera): see CameraSelector.
package androidx.camera.core;

/** An open camera. */
public final class Camera {
    private final CameraControl cameraControl = new CameraControl();

    public CameraControl getCameraControl() {
        return cameraControl;
    }
}
