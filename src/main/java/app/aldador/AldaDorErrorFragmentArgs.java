/*
 * Reads the single required chargeStatus string of the error screen from a Bundle into a map. It
 * offers the value through a getter and gives value-based equals, hashCode and toString.
 */
package app.aldador;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments for AldaDorErrorFragment.
 */
public final class AldaDorErrorFragmentArgs implements NavArgs {
  @NonNull
  public final HashMap arguments = new HashMap();

  @NonNull
  @SuppressWarnings("unchecked")
  public static AldaDorErrorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AldaDorErrorFragmentArgs __result = new AldaDorErrorFragmentArgs();
    bundle.setClassLoader(AldaDorErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("chargeStatus")) {
      String chargeStatus;
      chargeStatus = bundle.getString("chargeStatus");
      // A present key holding null is rejected just as a missing key is, so a map filled only by
      // fromBundle always holds a non-null status.
      if (chargeStatus == null) {
        throw new IllegalArgumentException("Argument \"chargeStatus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chargeStatus", chargeStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"chargeStatus\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getChargeStatus() {
    return (String) arguments.get("chargeStatus");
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
    AldaDorErrorFragmentArgs that = (AldaDorErrorFragmentArgs) object;
    // Key presence is compared first, so an instance with an empty map equals only another
    // instance whose map is also empty.
    if (arguments.containsKey("chargeStatus") != that.arguments.containsKey("chargeStatus")) {
      return false;
    }
    if (getChargeStatus() != null ? !getChargeStatus().equals(that.getChargeStatus()) : that.getChargeStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With status "OK", result is 31 plus "OK".hashCode(), that is 31 + 2524 = 2555; a null status
    // gives 31.
    result = 31 * result + (getChargeStatus() != null ? getChargeStatus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AldaDorErrorFragmentArgs{"
        + "chargeStatus=" + getChargeStatus()
        + "}";
  }
}
