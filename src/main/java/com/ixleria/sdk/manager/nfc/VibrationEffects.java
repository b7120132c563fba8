/*
 * Builds single-pulse vibration effects that differ only in length: 500 ms for the long pulse and
 * 150 ms for the short one.
 */
package com.ixleria.sdk.manager.nfc;

import android.os.VibrationEffect;

// -1 = VibrationEffect.DEFAULT_AMPLITUDE
public final class VibrationEffects {
    public static VibrationEffect createLongVibration() {
        return VibrationEffect.createOneShot(500L, -1);
    }

    public static VibrationEffect createShortVibration() {
        return VibrationEffect.createOneShot(150L, -1);
    }
}
