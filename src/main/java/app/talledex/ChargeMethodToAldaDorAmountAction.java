/*
 * Navigation action from the charge-method selector to the amount screen, carrying card alias,
 * design code, external serial number and card type. The constructor stores the four values in a
 * map, rejecting only a null serial number, and the getters read them back by key. getArguments
 * turns the map into a Bundle for the navigation library. equals checks each key for presence and
 * value in turn, and hashCode folds the four values together with the fixed action id.
 */
package app.talledex;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import hashing.HashUtils;

public final class ChargeMethodToAldaDorAmountAction implements NavDirections {
    /**
     * Holds one entry per argument name; all four keys are stored by the constructor, and alias
     * and card type may map to null.
     */
    public final HashMap arguments = new HashMap();

    public ChargeMethodToAldaDorAmountAction(String str, int i, String str2, String str3) {
        this.arguments.put("cardAlias", str);
        this.arguments.put("cardDesignCode", Integer.valueOf(i));
        // The serial number is checked before it is stored, so a rejected call leaves the first
        // two entries in a map that is then never used.
        if (str2 == null) {
            throw new IllegalArgumentException("Argument \"externalCardSerialNumber\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("externalCardSerialNumber", str2);
        this.arguments.put("cardType", str3);
    }

    public String getCardAlias() {
        return (String) this.arguments.get("cardAlias");
    }

    public int getCardDesignCode() {
        // Unboxing cannot hit a null here, since the constructor always stores an Integer for this
        // key.
        return ((Integer) this.arguments.get("cardDesignCode")).intValue();
    }

    public String getExternalCardSerialNumber() {
        return (String) this.arguments.get("externalCardSerialNumber");
    }

    public String getCardType() {
        return (String) this.arguments.get("cardType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required; any other object, or null, is unequal.
        if (obj != null && ChargeMethodToAldaDorAmountAction.class == obj.getClass()) {
            ChargeMethodToAldaDorAmountAction chargeMethodToAldaDorAmountAction = (ChargeMethodToAldaDorAmountAction) obj;
            // Presence is checked before value so a missing key never equals a key holding null.
            if (this.arguments.containsKey("cardAlias") != chargeMethodToAldaDorAmountAction.arguments.containsKey("cardAlias")) {
                return false;
            }
            if (getCardAlias() != null) {
                if (!getCardAlias().equals(chargeMethodToAldaDorAmountAction.getCardAlias())) {
                    return false;
                }
            } else if (chargeMethodToAldaDorAmountAction.getCardAlias() != null) {
                return false;
            }
            if (this.arguments.containsKey("cardDesignCode") != chargeMethodToAldaDorAmountAction.arguments.containsKey("cardDesignCode")) {
                return false;
            }
            if (getCardDesignCode() != chargeMethodToAldaDorAmountAction.getCardDesignCode()) {
                return false;
            }
            if (this.arguments.containsKey("externalCardSerialNumber") != chargeMethodToAldaDorAmountAction.arguments.containsKey("externalCardSerialNumber")) {
                return false;
            }
            if (getExternalCardSerialNumber() != null) {
                if (!getExternalCardSerialNumber().equals(chargeMethodToAldaDorAmountAction.getExternalCardSerialNumber())) {
                    return false;
                }
            } else if (chargeMethodToAldaDorAmountAction.getExternalCardSerialNumber() != null) {
                return false;
            }
            // Card type follows the same presence-then-value rule as the alias, with two nulls
            // counting as equal.
            if (this.arguments.containsKey("cardType") != chargeMethodToAldaDorAmountAction.arguments.containsKey("cardType")) {
                return false;
            }
            if (getCardType() != null) {
                if (!getCardType().equals(chargeMethodToAldaDorAmountAction.getCardType())) {
                    return false;
                }
            } else if (chargeMethodToAldaDorAmountAction.getCardType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Each string contributes 0 when null, so a null alias gives (0 + 31) * 31 = 961.
        int aliasHash = ((getCardAlias() != null ? getCardAlias().hashCode() : 0) + 31) * 31;
        // With that 961 and design code 2, the running value is ((2 + 961) * 31 + serialHash) * 31
        // = (29853 + serialHash) * 31, which is then combined with the card type hash, 31 and the
        // action id; int arithmetic wraps on overflow.
        return HashUtils.combine(((getCardDesignCode() + aliasHash) * 31 + (getExternalCardSerialNumber() != null ? getExternalCardSerialNumber().hashCode() : 0)) * 31, getCardType() != null ? getCardType().hashCode() : 0, 31, 2131296352);
    }

    public String toString() {
        // The printed form includes the action id and all four values, with null strings shown as
        // "null".
        return "ActionChargeMethodSelectorFragmentToAldaDorAmountFragment(actionId=2131296352){cardAlias=" + getCardAlias() + ", cardDesignCode=" + getCardDesignCode() + ", externalCardSerialNumber=" + getExternalCardSerialNumber() + ", cardType=" + getCardType() + "}";
    }

    public int getActionId() {
        return 2131296352;
    }

    /**
     * Builds a new Bundle on each call, so changes to a returned Bundle do not reach this action.
     */
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("cardAlias")) {
            bundle.putString("cardAlias", (String) this.arguments.get("cardAlias"));
        }
        if (this.arguments.containsKey("cardDesignCode")) {
            bundle.putInt("cardDesignCode", ((Integer) this.arguments.get("cardDesignCode")).intValue());
        }
        if (this.arguments.containsKey("externalCardSerialNumber")) {
            bundle.putString("externalCardSerialNumber", (String) this.arguments.get("externalCardSerialNumber"));
        }
        // Card type is written as a string even when null, as long as its key is present.
        if (this.arguments.containsKey("cardType")) {
            bundle.putString("cardType", (String) this.arguments.get("cardType"));
        }
        return bundle;
    }
}
