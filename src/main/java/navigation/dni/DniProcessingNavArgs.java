/*
 * Holds one DniData argument in a map and hands it to the Navigation library as a Bundle, together
 * with a fixed action id. The constructor always stores the value under the "dniData" key. The
 * getter, equals, hashCode and toString all read it back from that map.
 */
package navigation.dni;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.telvania.user.R;
import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData;

import hashing.HashUtils;

import java.io.Serializable;
import java.util.HashMap;

public final class DniProcessingNavArgs implements NavDirections {
  /**
   * Raw map keyed by argument name; "dniData" is the only key written, and it is set in the
   * constructor.
   */
  public final HashMap arguments = new HashMap();

  public DniProcessingNavArgs(@NonNull DniData dniData) {
    // The @NonNull annotation does not stop a null at run time, so this check rejects it
    // explicitly.
    if (dniData == null) {
      throw new IllegalArgumentException("Argument \"dniData\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("dniData", dniData);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DniData getDniData() {
    return (DniData) arguments.get("dniData");
  }

  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("dniData")) {
      DniData dniData = (DniData) arguments.get("dniData");
      // The check is made on the declared class DniData, not on the runtime object, so the branch
      // taken is the same for every instance. A null value also takes the Parcelable branch and is
      // stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(DniData.class) || dniData == null) {
        __result.putParcelable("dniData", Parcelable.class.cast(dniData));
      } else if (Serializable.class.isAssignableFrom(DniData.class)) {
        __result.putSerializable("dniData", Serializable.class.cast(dniData));
      } else {
        // Reached only when DniData implements neither interface; then every call to getArguments
        // fails.
        throw new UnsupportedOperationException(DniData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_dniQrCodeReadingFragment_to_dniQrCodeProcessingFragment;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DniProcessingNavArgs that = (DniProcessingNavArgs) object;
    if (arguments.containsKey("dniData") != that.arguments.containsKey("dniData")) {
      return false;
    }
    // Null-aware value comparison: two nulls count as equal, and null against non-null does not.
    if (getDniData() != null ? !getDniData().equals(that.getDniData()) : that.getDniData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Equal objects always give equal hashes: a null dniData contributes 0, and the action id is
    // the same constant for every instance.
    return HashUtils.combine(31, getDniData() != null ? getDniData().hashCode() : 0, 31, getActionId());
  }

  @Override
  public String toString() {
    return "ActionDniQrCodeReadingFragmentToDniQrCodeProcessingFragment(actionId=" + getActionId() + "){" +
        "dniData=" + getDniData() +
        "}";
  }
}
