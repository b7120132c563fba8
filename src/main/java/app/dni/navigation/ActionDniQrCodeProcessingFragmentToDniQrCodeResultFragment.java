/*
 * Carries the arguments for the navigation action from the QR-code processing screen to its result
 * screen. The constructor fills a map with the validation type, name and DNI, and setMessage adds
 * an optional message. getArguments turns the map into a Bundle for the navigation library. equals
 * and hashCode use all four entries, and equals also checks whether each key is present.
 */
package app.dni.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.telvania.user.R;
import com.telvania.user.common.data.model.user.DniValidation;

import hashing.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment implements NavDirections {
    /**
     * Only the constructor and setMessage add keys; the constructor always puts its three keys,
     * even when their values are null.
     */
    public final HashMap arguments = new HashMap();

    /**
     * name and dni may be null; type is stored exactly as given.
     */
    public ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment(@NonNull DniValidation.Result.Type type, @Nullable String str, @Nullable String str2) {
        this.arguments.put("dniValidationResultType", type);
        this.arguments.put("name", str);
        this.arguments.put("dni", str2);
    }

    @NonNull
    public final String getDni() {
        return (String) this.arguments.get("dni");
    }

    @NonNull
    public final DniValidation.Result.Type getDniValidationResultType() {
        return (DniValidation.Result.Type) this.arguments.get("dniValidationResultType");
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    @NonNull
    public final ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment setMessage(@NonNull String message) {
        this.arguments.put("message", message);
        return this;
    }

    @NonNull
    public final String getMessage() {
        return (String) this.arguments.get("message");
    }

    @NonNull
    public final String getName() {
        return (String) this.arguments.get("name");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.class != obj.getClass()) {
            return false;
        }
        ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment = (ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment) obj;
        if (this.arguments.containsKey("dniValidationResultType") != actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.arguments.containsKey("dniValidationResultType")) {
            return false;
        }
        if (getDniValidationResultType() != null ? !getDniValidationResultType().equals(actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.getDniValidationResultType()) : actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.getDniValidationResultType() != null) {
            return false;
        }
        if (this.arguments.containsKey("name") != actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.arguments.containsKey("name")) {
            return false;
        }
        if (getName() != null ? !getName().equals(actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.getName()) : actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.getName() != null) {
            return false;
        }
        if (this.arguments.containsKey("dni") != actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.arguments.containsKey("dni")) {
            return false;
        }
        if (getDni() != null ? !getDni().equals(actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.getDni()) : actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.getDni() != null) {
            return false;
        }
        // An unset message and one set explicitly differ at this check, so an instance without
        // setMessage never equals one given "", even though both produce the same Bundle.
        if (this.arguments.containsKey("message") != actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.getMessage()) : actionDniQrCodeProcessingFragmentToDniQrCodeResultFragment.getMessage() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int getActionId() {
        // Resource id that the navigation library uses to find this action in the navigation
        // graph.
        return R.id.action_dniQrCodeProcessingFragment_to_dniQrCodeResultFragment;
    }

    @NonNull
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Each key is written only when it is in the map, except message, which gets a default
        // below.
        if (this.arguments.containsKey("dniValidationResultType")) {
            DniValidation.Result.Type type = (DniValidation.Result.Type) this.arguments.get("dniValidationResultType");
            // A null type skips this branch and is stored as null through putParcelable. A
            // non-null type is stored as Serializable when its class is not Parcelable, and a type
            // that is neither throws.
            if (!Parcelable.class.isAssignableFrom(DniValidation.Result.Type.class) && type != null) {
                if (Serializable.class.isAssignableFrom(DniValidation.Result.Type.class)) {
                    bundle.putSerializable("dniValidationResultType", (Serializable) Serializable.class.cast(type));
                } else {
                    throw new UnsupportedOperationException(DniValidation.Result.Type.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("dniValidationResultType", (Parcelable) Parcelable.class.cast(type));
            }
        }
        if (this.arguments.containsKey("name")) {
            bundle.putString("name", (String) this.arguments.get("name"));
        }
        if (this.arguments.containsKey("dni")) {
            bundle.putString("dni", (String) this.arguments.get("dni"));
        }
        // The bundle always holds a message: "" when setMessage was never called.
        if (this.arguments.containsKey("message")) {
            bundle.putString("message", (String) this.arguments.get("message"));
        } else {
            bundle.putString("message", "");
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // The nested part is (((type + 31) * 31 + name) * 31 + dni) * 31, using each value's hash
        // or 0 for null. With all three null it is 31^4 = 923521, which HashUtils.combine then
        // receives with the message hash, 31 and the action id.
        return HashUtils.combine(((((getDniValidationResultType() != null ? getDniValidationResultType().hashCode() : 0) + 31) * 31 + (getName() != null ? getName().hashCode() : 0)) * 31 + (getDni() != null ? getDni().hashCode() : 0)) * 31, getMessage() != null ? getMessage().hashCode() : 0, 31, R.id.action_dniQrCodeProcessingFragment_to_dniQrCodeResultFragment);
    }

    @Override
    public final String toString() {
        // Uses getMessage, so an unset message prints as null here, although getArguments writes
        // "" for it.
        return "ActionDniQrCodeProcessingFragmentToDniQrCodeResultFragment(actionId=2131296371){dniValidationResultType=" + getDniValidationResultType() + ", name=" + getName() + ", dni=" + getDni() + ", message=" + getMessage() + "}";
    }
}
