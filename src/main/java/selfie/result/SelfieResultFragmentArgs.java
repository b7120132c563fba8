/*
 * Holds a SelfieStatus.Status and an error message as navigation arguments in a single map.
 * fromBundle fills that map from a Bundle, and the getters, equals, hashCode and toString all read
 * their values from it.
 */
package selfie.result;

import androidx.navigation.NavArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.telvania.user.common.data.model.user.SelfieStatus;

import java.io.Serializable;
import java.util.HashMap;

public final class SelfieResultFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static SelfieResultFragmentArgs fromBundle(Bundle bundle) {
        String errorMessage;
        SelfieResultFragmentArgs selfieResultFragmentArgs = new SelfieResultFragmentArgs();
        // The class loader is set first so that the bundle can unmarshal the parcelable or
        // serializable status using this app's classes.
        bundle.setClassLoader(SelfieResultFragmentArgs.class.getClassLoader());
        // Checks run in a fixed order: status presence, status type, status non-null, then
        // errorMessage presence and non-null. The first failure throws, so a bundle lacking both
        // keys reports the missing status.
        if (!bundle.containsKey("status")) {
            throw new IllegalArgumentException("Required argument \"status\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(SelfieStatus.Status.class) || Serializable.class.isAssignableFrom(SelfieStatus.Status.class)) {
            SelfieStatus.Status status = (SelfieStatus.Status) bundle.get("status");
            if (status != null) {
                selfieResultFragmentArgs.arguments.put("status", status);
                if (!bundle.containsKey("errorMessage")) {
                    throw new IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue");
                } else if ((errorMessage = bundle.getString("errorMessage")) != null) {
                    selfieResultFragmentArgs.arguments.put("errorMessage", errorMessage);
                    return selfieResultFragmentArgs;
                } else {
                    throw new IllegalArgumentException("Argument \"errorMessage\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Argument \"status\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new UnsupportedOperationException(SelfieStatus.Status.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
    }

    public final String getErrorMessage() {
        return (String) this.arguments.get("errorMessage");
    }

    public final SelfieStatus.Status getStatus() {
        return (SelfieStatus.Status) this.arguments.get("status");
    }

    public final boolean equals(Object obj) {
        boolean sameErrorMessageKey;
        if (this == obj) {
            return true;
        }
        boolean errorMessagesEqual = false;
        // Exact class comparison rejects subclasses, and because the class is final this matches
        // an instanceof test.
        if (obj == null || SelfieResultFragmentArgs.class != obj.getClass()) {
            return false;
        }
        SelfieResultFragmentArgs selfieResultFragmentArgs = (SelfieResultFragmentArgs) obj;
        // Key presence is compared before the values because a missing key and a stored null both
        // read back as null from the getters.
        if (this.arguments.containsKey("status") != selfieResultFragmentArgs.arguments.containsKey("status")) {
            return false;
        }
        if (getStatus() == null ? selfieResultFragmentArgs.getStatus() != null : !getStatus().equals(selfieResultFragmentArgs.getStatus())) {
            return false;
        }
        if (this.arguments.containsKey("errorMessage") != selfieResultFragmentArgs.arguments.containsKey("errorMessage")) {
            sameErrorMessageKey = false;
        } else {
            sameErrorMessageKey = true;
        }
        if (!sameErrorMessageKey) {
            return false;
        }
        if (getErrorMessage() == null ? selfieResultFragmentArgs.getErrorMessage() == null : getErrorMessage().equals(selfieResultFragmentArgs.getErrorMessage())) {
            errorMessagesEqual = true;
        }
        if (!errorMessagesEqual) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int errorMessageHash;
        int statusHash;
        if (getStatus() != null) {
            statusHash = getStatus().hashCode();
        } else {
            statusHash = 0;
        }
        // With both values null the result is (0 + 31) * 31 + 0 = 961. A status hashing to 1 with
        // a null message gives (1 + 31) * 31 = 992.
        int result = (statusHash + 31) * 31;
        if (getErrorMessage() != null) {
            errorMessageHash = getErrorMessage().hashCode();
        } else {
            errorMessageHash = 0;
        }
        return result + errorMessageHash;
    }

    public final String toString() {
        return "SelfieResultFragmentArgs{status=" + getStatus() + ", errorMessage=" + getErrorMessage() + "}";
    }
}
