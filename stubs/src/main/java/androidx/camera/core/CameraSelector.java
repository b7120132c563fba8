// Stand-in for CameraX (androidx.camera), which the registry does not serve: the camera is a device. Only
// what the app's code calls is here; see lifecycle/ProcessCameraProvider for where the frames come from.
package androidx.camera.core;

/** Which camera to open: the back one (the DNI's code) or the front one (the selfie). */
public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {}
}
