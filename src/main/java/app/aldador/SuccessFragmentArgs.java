/*
 * Holds the success screen's navigation arguments: fromBundle reads eight required keys from a
 * Bundle into a map, and the getters, equals, hashCode and toString read them back. Keys are
 * checked in a fixed order. Parsing stops with IllegalArgumentException at the first key that is
 * missing or, among the six string keys, holds null; the two long keys have no null check. Two
 * instances are equal when every key's presence and value match, and hashCode combines the same
 * eight values.
 */
package app.aldador;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class SuccessFragmentArgs implements NavArgs {
  /**
   * Values are Strings or boxed Longs keyed by argument name; the getters cast them back, so each
   * getter relies on its key having been stored with the matching type.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public static SuccessFragmentArgs fromBundle(Bundle bundle) {
    // Starts from an empty map and each check below adds one entry; if any check throws, no
    // instance is returned.
    SuccessFragmentArgs __result = new SuccessFragmentArgs();
    // Set before any read so values the bundle unparcels are loaded with this app's class loader.
    bundle.setClassLoader(SuccessFragmentArgs.class.getClassLoader());
    // containsKey separates a missing key from a stored null, which getString alone cannot tell
    // apart, so each case gets its own message.
    if (bundle.containsKey("amount")) {
      String amount;
      amount = bundle.getString("amount");
      // A present key mapped to null fails here: for example, amount stored as null throws even
      // though containsKey returned true.
      if (amount == null) {
        throw new IllegalArgumentException("Argument \"amount\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("amount", amount);
    } else {
      throw new IllegalArgumentException("Required argument \"amount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("date")) {
      String date;
      date = bundle.getString("date");
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("date", date);
    } else {
      throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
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
    if (bundle.containsKey("paymentCard")) {
      String paymentCard;
      paymentCard = bundle.getString("paymentCard");
      if (paymentCard == null) {
        throw new IllegalArgumentException("Argument \"paymentCard\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("paymentCard", paymentCard);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentCard\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("transactionId")) {
      long transactionId;
      // getLong cannot yield null and returns 0 when the stored value is not a long, so for this
      // key only absence is rejected.
      transactionId = bundle.getLong("transactionId");
      // Stored as a boxed Long; the (long) cast in getTransactionId unboxes it.
      __result.arguments.put("transactionId", transactionId);
    } else {
      throw new IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("subeId")) {
      long subeId;
      subeId = bundle.getLong("subeId");
      __result.arguments.put("subeId", subeId);
    } else {
      throw new IllegalArgumentException("Required argument \"subeId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("chargeStatus")) {
      String chargeStatus;
      chargeStatus = bundle.getString("chargeStatus");
      if (chargeStatus == null) {
        throw new IllegalArgumentException("Argument \"chargeStatus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("chargeStatus", chargeStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"chargeStatus\" is missing and does not have an android:defaultValue");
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
    // Reaching here means all eight entries were stored.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getAmount() {
    return (String) arguments.get("amount");
  }

  @SuppressWarnings("unchecked")
  public String getDate() {
    return (String) arguments.get("date");
  }

  @SuppressWarnings("unchecked")
  public String getExternalCardSerialNumber() {
    return (String) arguments.get("externalCardSerialNumber");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentCard() {
    return (String) arguments.get("paymentCard");
  }

  @SuppressWarnings("unchecked")
  public long getTransactionId() {
    // Unboxes the stored Long; if the entry is absent the unboxing throws NullPointerException
    // rather than returning 0.
    return (long) arguments.get("transactionId");
  }

  @SuppressWarnings("unchecked")
  public long getSubeId() {
    return (long) arguments.get("subeId");
  }

  @SuppressWarnings("unchecked")
  public String getChargeStatus() {
    return (String) arguments.get("chargeStatus");
  }

  @SuppressWarnings("unchecked")
  public String getCardType() {
    return (String) arguments.get("cardType");
  }


  @Override
  public boolean equals(Object object) {
    // The same reference is always equal; null or an object of another class never is.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SuccessFragmentArgs that = (SuccessFragmentArgs) object;
    // Presence is compared before value, so a key missing on one side makes the pair unequal even
    // when both getters would return null.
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
    // The long arguments are compared by value with != rather than with equals.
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
    // Combines the eight values in declaration order with multiplier 31, starting from 1, and a
    // null String adds 0; for example, if amount's hash is h, the first step gives 31 + h.
    int result = 1;
    result = 31 * result + (getAmount() != null ? getAmount().hashCode() : 0);
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    result = 31 * result + (getExternalCardSerialNumber() != null ? getExternalCardSerialNumber().hashCode() : 0);
    result = 31 * result + (getPaymentCard() != null ? getPaymentCard().hashCode() : 0);
    // Folds the 64-bit long into an int by XORing its upper half onto its lower half: 5 gives 5
    // because its upper half is 0, and -1 gives 0 because both halves are all ones.
    result = 31 * result + (int) (getTransactionId() ^ (getTransactionId() >>> 32));
    result = 31 * result + (int) (getSubeId() ^ (getSubeId() >>> 32));
    result = 31 * result + (getChargeStatus() != null ? getChargeStatus().hashCode() : 0);
    result = 31 * result + (getCardType() != null ? getCardType().hashCode() : 0);
    return result;
  }

  /**
   * Concatenation prints a null String as the word null and the long values in decimal.
   */
  @Override
  public String toString() {
    // The label reads AldaDorSuccessFragmentArgs rather than this class's name.
    return "AldaDorSuccessFragmentArgs{"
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
