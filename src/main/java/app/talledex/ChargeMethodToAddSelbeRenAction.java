/*
 * Navigation action from the charge-method selector to the add screen, carrying card alias, design
 * code and external serial number. The constructor stores all three in a map keyed by argument
 * name, and the getters read from it. getArguments copies them into a Bundle for the navigation
 * library. equals and hashCode compare presence and value of each key, and hashCode also mixes in
 * the fixed action id.
 */
package app.talledex;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import hashing.HashUtils;

public final class ChargeMethodToAddSelbeRenAction implements NavDirections {
    /**
     * Keys are the argument names; the constructor always stores all three, and the two strings
     * may be null because it does not check them.
     */
    public final HashMap arguments = new HashMap();

    public ChargeMethodToAddSelbeRenAction(String str, int i, String str2) {
        this.arguments.put("cardAlias", str);
        this.arguments.put("cardDesignCode", Integer.valueOf(i));
        this.arguments.put("externalCardSerialNumber", str2);
    }

    public String getCardAlias() {
        return (String) this.arguments.get("cardAlias");
    }

    public int getCardDesignCode() {
        // Unboxing is safe here only because the constructor always stores this key.
        return ((Integer) this.arguments.get("cardDesignCode")).intValue();
    }

    public String getExternalCardSerialNumber() {
        return (String) this.arguments.get("externalCardSerialNumber");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, not merely a compatible type.
        if (obj != null && ChargeMethodToAddSelbeRenAction.class == obj.getClass()) {
            ChargeMethodToAddSelbeRenAction chargeMethodToAddSelbeRenAction = (ChargeMethodToAddSelbeRenAction) obj;
            // Key presence is compared before value, so a missing key and a key mapped to null are
            // told apart.
            if (this.arguments.containsKey("cardAlias") != chargeMethodToAddSelbeRenAction.arguments.containsKey("cardAlias")) {
                return false;
            }
            if (getCardAlias() != null) {
                if (!getCardAlias().equals(chargeMethodToAddSelbeRenAction.getCardAlias())) {
                    return false;
                }
            } else if (chargeMethodToAddSelbeRenAction.getCardAlias() != null) {
                return false;
            }
            if (this.arguments.containsKey("cardDesignCode") != chargeMethodToAddSelbeRenAction.arguments.containsKey("cardDesignCode")) {
                return false;
            }
            // Design codes are primitives after unboxing, so == compares values.
            if (getCardDesignCode() != chargeMethodToAddSelbeRenAction.getCardDesignCode()) {
                return false;
            }
            if (this.arguments.containsKey("externalCardSerialNumber") != chargeMethodToAddSelbeRenAction.arguments.containsKey("externalCardSerialNumber")) {
                return false;
            }
            if (getExternalCardSerialNumber() != null) {
                if (!getExternalCardSerialNumber().equals(chargeMethodToAddSelbeRenAction.getExternalCardSerialNumber())) {
                    return false;
                }
            } else if (chargeMethodToAddSelbeRenAction.getExternalCardSerialNumber() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Null alias hashes as 0, giving (0 + 31) * 31 = 961; with design code 5 the first
        // argument to combine becomes (5 + 961) * 31 = 29946.
        int aliasHash = ((getCardAlias() != null ? getCardAlias().hashCode() : 0) + 31) * 31;
        return HashUtils.combine((getCardDesignCode() + aliasHash) * 31, getExternalCardSerialNumber() != null ? getExternalCardSerialNumber().hashCode() : 0, 31, 2131296351);
    }

    public String toString() {
        // The action id is part of the string, so two actions with equal arguments but different
        // ids print differently.
        return "ActionChargeMethodSelectorFragmentToAddSelbeRenFragment(actionId=2131296351){cardAlias=" + getCardAlias() + ", cardDesignCode=" + getCardDesignCode() + ", externalCardSerialNumber=" + getExternalCardSerialNumber() + "}";
    }

    public int getActionId() {
        return 2131296351;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only keys present in the map are copied; a null string is stored in the Bundle as null.
        if (this.arguments.containsKey("cardAlias")) {
            bundle.putString("cardAlias", (String) this.arguments.get("cardAlias"));
        }
        if (this.arguments.containsKey("cardDesignCode")) {
            bundle.putInt("cardDesignCode", ((Integer) this.arguments.get("cardDesignCode")).intValue());
        }
        if (this.arguments.containsKey("externalCardSerialNumber")) {
            bundle.putString("externalCardSerialNumber", (String) this.arguments.get("externalCardSerialNumber"));
        }
        return bundle;
    }
}
