/*
 * Navigation directions from the amount screen to the error screen, carrying a required
 * chargeStatus string. The constructor stores the status in a map, getArguments copies it into a
 * fresh Bundle under the same key, and getActionId supplies the fixed action.
 */
package app.aldador;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.quadero.subecharge.R;

import java.util.HashMap;

public final class ToAldaDorErrorAction implements NavDirections {
  @NonNull
  public final HashMap arguments = new HashMap();

  public ToAldaDorErrorAction(@NonNull String chargeStatus) {
    // The annotation is not checked at run time, so null is rejected here before it could reach
    // the Bundle.
    if (chargeStatus == null) {
      throw new IllegalArgumentException("Argument \"chargeStatus\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("chargeStatus", chargeStatus);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The constructor always puts this key, so the branch runs unless the public map was altered
    // afterwards.
    if (arguments.containsKey("chargeStatus")) {
      String chargeStatus = (String) arguments.get("chargeStatus");
      __result.putString("chargeStatus", chargeStatus);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_aldaDorAmountFragment_to_aldaDorErrorFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getChargeStatus() {
    return (String) arguments.get("chargeStatus");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ToAldaDorErrorAction that = (ToAldaDorErrorAction) object;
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
    result = 31 * result + (getChargeStatus() != null ? getChargeStatus().hashCode() : 0);
    // The action id is folded in last, after the status, so result = 31 * (31 + statusHash) +
    // actionId.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionAldaDorAmountFragmentToAldaDorErrorFragment(actionId=" + getActionId() + "){"
        + "chargeStatus=" + getChargeStatus()
        + "}";
  }
}
