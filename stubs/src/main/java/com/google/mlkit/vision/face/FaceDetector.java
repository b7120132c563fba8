// Stand-in for ML Kit face detection: see FaceDetection.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.media.Image;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class FaceDetector {
    /** How far (0-255) a pixel's brightness must lie from the edges' mean to count as part of the face. */
    private static final int CONTRAST = 40;

    FaceDetector() {}

    /** The faces in the frame, in its pixel coordinates: none, or the one that stands out from the edges. */
    public Task<List<Face>> process(InputImage image) {
        int width;
        int height;
        int[] luminance;
        // The rotation is ignored, so the box is in the frame's stored orientation, whereas ML Kit
        // gives coordinates in the upright image.
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            luminance = new int[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i];
                luminance[i] = (299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000;
            }
        } else {
            Image media = image.getMediaImage();
            width = media.getWidth();
            height = media.getHeight();
            Image.Plane y = media.getPlanes()[0];
            ByteBuffer buffer = y.getBuffer().duplicate();
            luminance = new int[width * height];
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    luminance[row * width + col] = buffer.get(row * y.getRowStride() + col * y.getPixelStride()) & 0xFF;
                }
            }
        }
        List<Face> faces = new ArrayList<>();
        Rect box = standingOut(luminance, width, height);
        if (box != null) faces.add(new Face(box));
        // The task is already complete on return, unlike ML Kit, which runs detection in the
        // background.
        return Tasks.forResult(faces);
    }

    private static Rect standingOut(int[] luminance, int width, int height) {
        long edgeSum = 0;
        int edgeCount = 0;
        for (int x = 0; x < width; x++) {
            edgeSum += luminance[x] + luminance[(height - 1) * width + x];
            edgeCount += 2;
        }
        for (int y = 0; y < height; y++) {
            edgeSum += luminance[y * width] + luminance[y * width + width - 1];
            edgeCount += 2;
        }
        int background = (int) (edgeSum / edgeCount);
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Math.abs(luminance[y * width + x] - background) >= CONTRAST) {
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        // At most one face comes back in this stub, where ML Kit returns each face it finds.
        return right < 0 ? null : new Rect(left, top, right + 1, bottom + 1);
    }
}
