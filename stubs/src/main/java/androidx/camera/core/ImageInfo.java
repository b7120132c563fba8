// Stand-in for CameraX (androidx.camera): see CameraSelector.
package androidx.camera.core;

/** What CameraX tells of a frame: the stand-in camera's frames come upright (0 degrees). */
public interface ImageInfo {
    int getRotationDegrees();
}
