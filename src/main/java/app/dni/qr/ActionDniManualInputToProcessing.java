/*
 * A navigation action that carries one DniData argument to the processing screen. The constructor
 * stores the argument in the values map. getArguments turns it into a Bundle entry, as a
 * Parcelable or a Serializable. equals and hashCode compare instances by whether the argument is
 * present and by its value, so two actions with equal data count as the same navigation.
 */
package app.dni.qr;

import hashing.HashUtils;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import com.telvania.user.app_dependant_steps.dni.qr_code.common.domain.model.DniData;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionDniManualInputToProcessing implements NavDirections {
   /**
    * Keyed by "dniData". The constructor always puts that key, so containsKey is true even when
    * the DniData passed in is null.
    */
   public final HashMap values = new HashMap();

   public ActionDniManualInputToProcessing(DniData dniData) {
       values.put("dniData", dniData);
   }

   @Override
   public int getActionId() {
      // The fixed action id. The same constant goes into hashCode and toString.
      return 2131296370;
   }

   @Override
   public Bundle getArguments() {
       Bundle bundle = new Bundle();
       if (values.containsKey("dniData")) {
           DniData dniData = (DniData)values.get("dniData");
           // A null argument always takes this branch, whatever the class implements.
           // Class.cast(null) returns null, so a null Parcelable is stored instead of the
           // Serializable check running.
           if (Parcelable.class.isAssignableFrom(DniData.class) || dniData == null) {
               bundle.putParcelable("dniData", (Parcelable)Parcelable.class.cast(dniData));
           } else {
               if (!Serializable.class.isAssignableFrom(DniData.class)) {
                   // Reached only for a non-null value whose class is neither Parcelable nor
                   // Serializable.
                   throw new UnsupportedOperationException(DniData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
               }

               bundle.putSerializable("dniData", (Serializable)Serializable.class.cast(dniData));
           }
       }

       return bundle;
   }

   public DniData getDniData() {
      return (DniData)this.values.get("dniData");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object == null) {
         return false;
      } else if (this.getClass() != object.getClass()) {
         return false;
      } else {
         ActionDniManualInputToProcessing that = (ActionDniManualInputToProcessing)object;
         // A present key on one side and a missing key on the other makes the two unequal.
         // Otherwise the values are compared, and two nulls count as equal.
         if (this.values.containsKey("dniData") != that.values.containsKey("dniData")) {
            return false;
         } else {
            return this.getDniData() != null ? this.getDniData().equals(that.getDniData()) : that.getDniData() == null;
         }
      }
   }

   @Override
   public int hashCode() {
      // Passes the argument's hash (0 for null) and the action id to HashUtils.combine. Instances
      // that are equal under equals therefore give the same inputs.
      return HashUtils.combine(31, getDniData() != null ? getDniData().hashCode() : 0, 31, 2131296370);
   }

   @Override
   public String toString() {
      return "ActionDniQrCodeManualInputFragmentToDniQrCodeProcessingFragment(actionId=2131296370){dniData=" + this.getDniData() + "}";
   }
}
