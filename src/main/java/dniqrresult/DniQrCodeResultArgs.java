/*
 * Reads the DNI result screen's arguments from a navigation Bundle into a map and exposes them
 * through typed getters. fromBundle is the only code that fills the map and enforces the rules:
 * the result type must be present and non-null, while name, dni and message are copied with
 * defaults. equals, hashCode and toString all rest on that map, so two instances holding the same
 * values compare equal.
 */
package dniqrresult;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.telvania.user.common.data.model.user.DniValidation;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments of the DNI result screen, as put by ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment:
 * the result type ("dniValidationResultType", required), "name" and "dni" (set only for a
 * success, null otherwise) and "message" (optional, "" when it was not set).
 */
public final class DniQrCodeResultArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    @SuppressWarnings("unchecked")
    public static DniQrCodeResultArgs fromBundle(@NonNull Bundle bundle) {
        DniQrCodeResultArgs result = new DniQrCodeResultArgs();
        // Setting the class loader first lets the result type be read back as a Serializable or
        // Parcelable app class.
        bundle.setClassLoader(DniQrCodeResultArgs.class.getClassLoader());
        if (!bundle.containsKey("dniValidationResultType")) {
            throw new IllegalArgumentException("Required argument \"dniValidationResultType\" is missing and does not have an android:defaultValue");
        }
        DniValidation.Result.Type type;
        // An enum argument is written with putSerializable unless its type is Parcelable.
        if (Parcelable.class.isAssignableFrom(DniValidation.Result.Type.class) || Serializable.class.isAssignableFrom(DniValidation.Result.Type.class)) {
            type = (DniValidation.Result.Type) bundle.get("dniValidationResultType");
        } else {
            throw new UnsupportedOperationException(DniValidation.Result.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A key that is present but holds a null value passes the containsKey check and is
        // rejected here.
        if (type == null) {
            throw new IllegalArgumentException("Argument \"dniValidationResultType\" is marked as non-null but was passed a null value.");
        }
        result.arguments.put("dniValidationResultType", type);
        // getString returns null for a missing key, so name and dni end up null when absent.
        result.arguments.put("name", bundle.getString("name"));
        result.arguments.put("dni", bundle.getString("dni"));
        // A missing key and a stored null both become an empty string, so getMessage never returns
        // null after fromBundle.
        String message = bundle.containsKey("message") ? bundle.getString("message") : "";
        result.arguments.put("message", message == null ? "" : message);
        return result;
    }

    @NonNull
    public DniValidation.Result.Type getResultType() {
        return (DniValidation.Result.Type) arguments.get("dniValidationResultType");
    }

    public String getName() {
        return (String) arguments.get("name");
    }

    public String getDni() {
        return (String) arguments.get("dni");
    }

    @NonNull
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        return arguments.equals(((DniQrCodeResultArgs) object).arguments);
    }

    @Override
    public int hashCode() {
        return arguments.hashCode();
    }

    @Override
    public String toString() {
        return "DniQrCodeResultArgs{dniValidationResultType=" + getResultType() + ", name=" + getName()
                + ", dni=" + getDni() + ", message=" + getMessage() + "}";
    }
}
