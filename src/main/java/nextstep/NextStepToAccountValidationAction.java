/*
 * Navigation action to the account validation screen that carries one required email argument in a
 * map. getArguments turns it into a Bundle, and equals and hashCode compare the email while also
 * mixing the fixed action id into the hash.
 */
package nextstep;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class NextStepToAccountValidationAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    public NextStepToAccountValidationAction(String str) {
        // A null email is rejected here, so the stored value is never null.
        if (str == null) {
            throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("email", str);
    }

    public String getEmail() {
        return (String) this.arguments.get("email");
    }

    @Override
    public int getActionId() {
        return 2131296424;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is always present after construction, so the Bundle always carries the email.
        if (this.arguments.containsKey("email")) {
            bundle.putString("email", (String) this.arguments.get("email"));
        }
        return bundle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && NextStepToAccountValidationAction.class == obj.getClass()) {
            NextStepToAccountValidationAction nextStepToAccountValidationAction = (NextStepToAccountValidationAction) obj;
            if (this.arguments.containsKey("email") != nextStepToAccountValidationAction.arguments.containsKey("email")) {
                return false;
            }
            if (getEmail() != null) {
                if (!getEmail().equals(nextStepToAccountValidationAction.getEmail())) {
                    return false;
                }
            } else if (nextStepToAccountValidationAction.getEmail() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For email hash h the result is 31 * (31 + h) + actionId, which is 961 + 31h + actionId
        // with int overflow wrapping; equal emails always give equal hashes.
        return 31 * (31 + (getEmail() != null ? getEmail().hashCode() : 0)) + 2131296424;
    }

    public String toString() {
        return "ActionNextCommonStepFragmentToAccountValidationFragment(actionId=2131296424){email=" + getEmail() + "}";
    }
}
