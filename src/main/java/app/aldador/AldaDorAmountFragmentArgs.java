/*
 * Reads the four navigation arguments of the amount screen out of a Bundle into a key-to-value map
 * and exposes them through typed getters. fromBundle is the only code here that fills the map, so
 * the getters, equals, hashCode and toString all assume it ran first. It throws
 * IllegalArgumentException when any key is absent, and also when the serial number or card type is
 * present but null. Only the card alias may be null.
 */
package app.aldador;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments for AldaDorAmountFragment.
 */
public final class AldaDorAmountFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; each value is a String or a boxed Integer and is read back
   * with a cast.
   */
  @NonNull
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static AldaDorAmountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AldaDorAmountFragmentArgs __result = new AldaDorAmountFragmentArgs();
    // The class loader is set before the first read, so any entries that still need unparcelling
    // resolve against this app's classes.
    bundle.setClassLoader(AldaDorAmountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("cardAlias")) {
      String cardAlias;
      // Unlike the serial number and card type, this value gets no null check, so a present key
      // holding null is stored as null.
      cardAlias = bundle.getString("cardAlias");
      __result.arguments.put("cardAlias", cardAlias);
    } else {
      throw new IllegalArgumentException("Required argument \"cardAlias\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cardDesignCode")) {
      int cardDesignCode;
      // Bundle.getInt returns 0 rather than failing when the stored value is not an int, so a
      // wrongly typed entry becomes design code 0.
      cardDesignCode = bundle.getInt("cardDesignCode");
      __result.arguments.put("cardDesignCode", cardDesignCode);
    } else {
      throw new IllegalArgumentException("Required argument \"cardDesignCode\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("externalCardSerialNumber")) {
      String externalCardSerialNumber;
      externalCardSerialNumber = bundle.getString("externalCardSerialNumber");
      if (externalCardSerialNumber == null) {
        throw new IllegalArgumentException("Argument \"externalCardSerialNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("externalCardSerialNumber", externalCardSerialNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"externalCardSerialNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("cardType")) {
      String cardType;
      cardType = bundle.getString("cardType");
      if (cardType == null) {
        throw new IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("cardType", cardType);
    } else {
      throw new IllegalArgumentException("Required argument \"cardType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCardAlias() {
    return (String) arguments.get("cardAlias");
  }

  @SuppressWarnings("unchecked")
  public int getCardDesignCode() {
    // Unboxes the stored Integer. If fromBundle never filled the map, get returns null and this
    // throws NullPointerException.
    return (int) arguments.get("cardDesignCode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getExternalCardSerialNumber() {
    return (String) arguments.get("externalCardSerialNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardType() {
    return (String) arguments.get("cardType");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AldaDorAmountFragmentArgs that = (AldaDorAmountFragmentArgs) object;
    // Key presence is compared before the values, so an absent cardAlias and one stored as null
    // make the objects unequal, even though both getters return null.
    if (arguments.containsKey("cardAlias") != that.arguments.containsKey("cardAlias")) {
      return false;
    }
    if (getCardAlias() != null ? !getCardAlias().equals(that.getCardAlias()) : that.getCardAlias() != null) {
      return false;
    }
    if (arguments.containsKey("cardDesignCode") != that.arguments.containsKey("cardDesignCode")) {
      return false;
    }
    if (getCardDesignCode() != that.getCardDesignCode()) {
      return false;
    }
    if (arguments.containsKey("externalCardSerialNumber") != that.arguments.containsKey("externalCardSerialNumber")) {
      return false;
    }
    if (getExternalCardSerialNumber() != null ? !getExternalCardSerialNumber().equals(that.getExternalCardSerialNumber()) : that.getExternalCardSerialNumber() != null) {
      return false;
    }
    if (arguments.containsKey("cardType") != that.arguments.containsKey("cardType")) {
      return false;
    }
    if (getCardType() != null ? !getCardType().equals(that.getCardType()) : that.getCardType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: with every string null and design code 5, result goes 1, 31, 966, 29946,
    // 928326.
    result = 31 * result + (getCardAlias() != null ? getCardAlias().hashCode() : 0);
    result = 31 * result + getCardDesignCode();
    result = 31 * result + (getExternalCardSerialNumber() != null ? getExternalCardSerialNumber().hashCode() : 0);
    result = 31 * result + (getCardType() != null ? getCardType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Calls every getter, so it also needs a filled map, as getCardDesignCode does.
    return "AldaDorAmountFragmentArgs{"
        + "cardAlias=" + getCardAlias()
        + ", cardDesignCode=" + getCardDesignCode()
        + ", externalCardSerialNumber=" + getExternalCardSerialNumber()
        + ", cardType=" + getCardType()
        + "}";
  }
}
