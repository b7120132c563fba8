/*
 * Navigation action that carries a selfie status and an error message to the result destination.
 * Both values sit in a raw HashMap under fixed keys and are turned into a Bundle on request.
 * Equality compares both values, and the hash also mixes in the action id.
 */
package selfie;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.telvania.user.R;
import com.telvania.user.common.data.model.user.SelfieStatus;

import java.io.Serializable;
import java.util.HashMap;

public final class SelfiePendingToResultArgs implements NavDirections {
    /**
     * Keyed by "status" and "errorMessage". The constructor always stores both, even as null; the
     * same key strings are used by getArguments, the getters and equals.
     */
    public final HashMap arguments = new HashMap();

    public SelfiePendingToResultArgs(SelfieStatus.Status status, String errorMessage) {
        arguments.put("status", status);
        arguments.put("errorMessage", errorMessage);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("status")) {
            SelfieStatus.Status status = (SelfieStatus.Status) arguments.get("status");
            // A Parcelable status type, or a null status, is stored with putParcelable. Otherwise
            // a Serializable type uses putSerializable; enums are always Serializable, so an enum
            // takes this branch.
            if (Parcelable.class.isAssignableFrom(SelfieStatus.Status.class) || status == null) {
                __result.putParcelable("status", (Parcelable) Parcelable.class.cast(status));
            } else if (Serializable.class.isAssignableFrom(SelfieStatus.Status.class)) {
                __result.putSerializable("status", (Serializable) Serializable.class.cast(status));
            } else {
                // Reached only when the status type is neither Parcelable nor Serializable, so
                // getArguments throws instead of returning a Bundle.
                throw new UnsupportedOperationException(SelfieStatus.Status.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("errorMessage")) {
            // The message is copied as a String and may be null, since the constructor stores
            // whatever it receives.
            __result.putString("errorMessage", (String) arguments.get("errorMessage"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // The same id is returned for every instance, so it adds no difference between two args in
        // equals and hashCode.
        return R.id.action_selfiePendingResultFragment_to_selfieResultFragment;
    }

    @SuppressWarnings("unchecked")
    public SelfieStatus.Status getStatus() {
        return (SelfieStatus.Status) arguments.get("status");
    }

    @SuppressWarnings("unchecked")
    public String getErrorMessage() {
        return (String) arguments.get("errorMessage");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SelfiePendingToResultArgs that = (SelfiePendingToResultArgs) object;
        if (arguments.containsKey("status") != that.arguments.containsKey("status")) {
            return false;
        }
        // Null-safe comparison: two null statuses are equal, and a null against a non-null status
        // is unequal.
        if (getStatus() != null ? !getStatus().equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        if (arguments.containsKey("errorMessage") != that.arguments.containsKey("errorMessage")) {
            return false;
        }
        if (getErrorMessage() != null ? !getErrorMessage().equals(that.getErrorMessage()) : that.getErrorMessage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over status, errorMessage and the action id, with null
        // values counted as 0. Two args that are equal therefore hash the same.
        int __result = 1;
        __result = 31 * __result + (getStatus() != null ? getStatus().hashCode() : 0);
        __result = 31 * __result + (getErrorMessage() != null ? getErrorMessage().hashCode() : 0);
        __result = 31 * __result + getActionId();
        return __result;
    }

    @Override
    public String toString() {
        // Prints the action id followed by both values, using "null" for either value when it is
        // absent.
        return "ActionSelfiePendingResultFragmentToSelfieResultFragment(actionId=" + getActionId() + "){"
                + "status=" + getStatus()
                + ", errorMessage=" + getErrorMessage()
                + "}";
    }
}
