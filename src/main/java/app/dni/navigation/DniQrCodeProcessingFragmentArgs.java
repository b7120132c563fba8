/*
 * Rebuilds the required QR-code processing argument from a navigation Bundle and exposes it
 * through getDniData. fromBundle fills the map after validating the bundle. equals and hashCode
 * depend on whether the key is present and on the DniData value.
 */
package app.dni.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData;

import java.io.Serializable;
import java.util.HashMap;

public final class DniQrCodeProcessingFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static DniQrCodeProcessingFragmentArgs fromBundle(Bundle bundle) {
        DniQrCodeProcessingFragmentArgs dniQrCodeProcessingFragmentArgs = new DniQrCodeProcessingFragmentArgs();
        // Sets the Bundle's class loader to this class's loader so custom classes stored in it can
        // be unmarshalled when read.
        bundle.setClassLoader(DniQrCodeProcessingFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("dniData")) {
            throw new IllegalArgumentException("Required argument \"dniData\" is missing and does not have an android:defaultValue");
        } else if (!Parcelable.class.isAssignableFrom(DniData.class) && !Serializable.class.isAssignableFrom(DniData.class)) {
            throw new UnsupportedOperationException(DniData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            DniData dniData = (DniData) bundle.get("dniData");
            // A present key holding null is rejected just like a missing key, so a returned
            // instance always holds a non-null value.
            if (dniData == null) {
                throw new IllegalArgumentException("Argument \"dniData\" is marked as non-null but was passed a null value.");
            } else {
                dniQrCodeProcessingFragmentArgs.arguments.put("dniData", dniData);
                return dniQrCodeProcessingFragmentArgs;
            }
        }
    }

    @NonNull
    public final DniData getDniData() {
        return (DniData) this.arguments.get("dniData");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DniQrCodeProcessingFragmentArgs.class != obj.getClass()) {
            return false;
        }
        DniQrCodeProcessingFragmentArgs dniQrCodeProcessingFragmentArgs = (DniQrCodeProcessingFragmentArgs) obj;
        if (this.arguments.containsKey("dniData") != dniQrCodeProcessingFragmentArgs.arguments.containsKey("dniData")) {
            return false;
        }
        if (getDniData() != null ? !getDniData().equals(dniQrCodeProcessingFragmentArgs.getDniData()) : dniQrCodeProcessingFragmentArgs.getDniData() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 31 plus the value's hash, or exactly 31 when no value is stored, as with an instance
        // made by the constructor.
        return 31 + (getDniData() != null ? getDniData().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "DniQrCodeProcessingFragmentArgs{dniData=" + getDniData() + "}";
    }
}
