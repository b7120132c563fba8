/*
 * Navigation directions from the amount screen to the success screen, carrying eight values: six
 * strings and two longs. The constructor validates them and stores them in a name-keyed map.
 * getArguments copies each value into a new Bundle with putString or putLong, and the typed
 * getters, equals, hashCode and toString all read the same map. The serial number is the only
 * argument allowed to be null; a null in any other string argument makes the constructor throw
 * IllegalArgumentException.
 */
package app.aldador;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.quadero.subecharge.R;

import java.util.HashMap;

public final class ToAldaDorSuccessAction implements NavDirections {
  /**
   * Raw map from argument name to value; the two ids are held as boxed Long and the rest as String
   * or null.
   */
  @NonNull
  public final HashMap arguments = new HashMap();

  public ToAldaDorSuccessAction(@NonNull String amount, @NonNull String date,
      @Nullable String externalCardSerialNumber, @NonNull String paymentCard, long transactionId,
      long subeId, @NonNull String chargeStatus, @NonNull String cardType) {
    // Each check runs just before its put, so a null aborts construction partway and the
    // half-filled object is never returned.
    if (amount == null) {
      throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("amount", amount);
    if (date == null) {
      throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("date", date);
    // Stored without a check, so this key is always present, though it may map to null.
    this.arguments.put("externalCardSerialNumber", externalCardSerialNumber);
    if (paymentCard == null) {
      throw new IllegalArgumentException("Argument \"paymentCard\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("paymentCard", paymentCard);
    // Autoboxed to Long. getArguments and getTransactionId unbox it with a (long) cast, which
    // needs the stored object to be a Long.
    this.arguments.put("transactionId", transactionId);
    this.arguments.put("subeId", subeId);
    if (chargeStatus == null) {
      throw new IllegalArgumentException("Argument \"chargeStatus\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("chargeStatus", chargeStatus);
    if (cardType == null) {
      throw new IllegalArgumentException("Argument \"cardType\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("cardType", cardType);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    // Builds a fresh Bundle on each call, so a caller may change the returned Bundle without
    // touching this object's map.
    Bundle __result = new Bundle();
    if (arguments.containsKey("amount")) {
      String amount = (String) arguments.get("amount");
      __result.putString("amount", amount);
    }
    if (arguments.containsKey("date")) {
      String date = (String) arguments.get("date");
      __result.putString("date", date);
    }
    // A null serial number is still written with putString, so the resulting Bundle holds the key
    // with a null value.
    if (arguments.containsKey("externalCardSerialNumber")) {
      String externalCardSerialNumber = (String) arguments.get("externalCardSerialNumber");
      __result.putString("externalCardSerialNumber", externalCardSerialNumber);
    }
    if (arguments.containsKey("paymentCard")) {
      String paymentCard = (String) arguments.get("paymentCard");
      __result.putString("paymentCard", paymentCard);
    }
    if (arguments.containsKey("transactionId")) {
      // Unboxes the Long put by the constructor. A null here, possible only if the public map was
      // changed, would throw NullPointerException.
      long transactionId = (long) arguments.get("transactionId");
      __result.putLong("transactionId", transactionId);
    }
    if (arguments.containsKey("subeId")) {
      long subeId = (long) arguments.get("subeId");
      __result.putLong("subeId", subeId);
    }
    if (arguments.containsKey("chargeStatus")) {
      String chargeStatus = (String) arguments.get("chargeStatus");
      __result.putString("chargeStatus", chargeStatus);
    }
    if (arguments.containsKey("cardType")) {
      String cardType = (String) arguments.get("cardType");
      __result.putString("cardType", cardType);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // Fixed action id, reported for every instance whatever its arguments.
    return R.id.action_aldaDorAmountFragment_to_aldaDorSuccessFragment;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAmount() {
    return (String) arguments.get("amount");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDate() {
    return (String) arguments.get("date");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getExternalCardSerialNumber() {
    // Nullable, unlike the other strings, matching the constructor, which accepts null for this
    // argument.
    return (String) arguments.get("externalCardSerialNumber");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getPaymentCard() {
    return (String) arguments.get("paymentCard");
  }

  @SuppressWarnings("unchecked")
  public long getTransactionId() {
    // Unboxes the stored Long and returns the value passed to the constructor unchanged.
    return (long) arguments.get("transactionId");
  }

  @SuppressWarnings("unchecked")
  public long getSubeId() {
    return (long) arguments.get("subeId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getChargeStatus() {
    return (String) arguments.get("chargeStatus");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCardType() {
    return (String) arguments.get("cardType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ToAldaDorSuccessAction that = (ToAldaDorSuccessAction) object;
    // For every field, key presence is compared first and then the value.
    if (arguments.containsKey("amount") != that.arguments.containsKey("amount")) {
      return false;
    }
    if (getAmount() != null ? !getAmount().equals(that.getAmount()) : that.getAmount() != null) {
      return false;
    }
    if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
      return false;
    }
    if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
      return false;
    }
    if (arguments.containsKey("externalCardSerialNumber") != that.arguments.containsKey("externalCardSerialNumber")) {
      return false;
    }
    if (getExternalCardSerialNumber() != null ? !getExternalCardSerialNumber().equals(that.getExternalCardSerialNumber()) : that.getExternalCardSerialNumber() != null) {
      return false;
    }
    if (arguments.containsKey("paymentCard") != that.arguments.containsKey("paymentCard")) {
      return false;
    }
    if (getPaymentCard() != null ? !getPaymentCard().equals(that.getPaymentCard()) : that.getPaymentCard() != null) {
      return false;
    }
    if (arguments.containsKey("transactionId") != that.arguments.containsKey("transactionId")) {
      return false;
    }
    // The ids are compared as unboxed primitives, so equal values held in separate Long objects
    // still match.
    if (getTransactionId() != that.getTransactionId()) {
      return false;
    }
    if (arguments.containsKey("subeId") != that.arguments.containsKey("subeId")) {
      return false;
    }
    if (getSubeId() != that.getSubeId()) {
      return false;
    }
    if (arguments.containsKey("chargeStatus") != that.arguments.containsKey("chargeStatus")) {
      return false;
    }
    if (getChargeStatus() != null ? !getChargeStatus().equals(that.getChargeStatus()) : that.getChargeStatus() != null) {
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
    result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getExternalCardSerialNumber() != null ? getExternalCardSerialNumber().hashCode() : 0);
    result = 31 * result + (getPaymentCard() != null ? getPaymentCard().hashCode() : 0);
    // Each long is folded to 32 bits by XOR of its halves. For 4294967297 (2^32 + 1), the high
    // half is 1, the value XOR 1 gives 4294967296, and its low 32 bits are 0.
    result = 31 * result + (int) (getTransactionId() ^ (getTransactionId() >>> 32));
    result = 31 * result + (int) (getSubeId() ^ (getSubeId() >>> 32));
    result = 31 * result + (getChargeStatus() != null ? getChargeStatus().hashCode() : 0);
    result = 31 * result + (getCardType() != null ? getCardType().hashCode() : 0);
    // The constant action id is mixed in last, so the hash depends on it as well as on all eight
    // arguments.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Prints all eight arguments; a null serial number appears as the word null.
    return "ActionAldaDorAmountFragmentToAldaDorSuccessFragment(actionId=" + getActionId() + "){"
        + "amount=" + getAmount()
        + ", date=" + getDate()
        + ", externalCardSerialNumber=" + getExternalCardSerialNumber()
        + ", paymentCard=" + getPaymentCard()
        + ", transactionId=" + getTransactionId()
        + ", subeId=" + getSubeId()
        + ", chargeStatus=" + getChargeStatus()
        + ", cardType=" + getCardType()
        + "}";
  }
}
