/*
 * Navigation action from the login form to account validation, carrying a required email argument.
 * The email is kept in a map and copied into a Bundle under the key "email" when arguments are
 * requested. Equality compares the emails, and the hash combines the email with the action id.
 */
package login3;

import com.telvania.user.R;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import java.util.HashMap;

public final class LoginFormToAccountValidationDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  public LoginFormToAccountValidationDirections(String email) {
    // Null is rejected up front, so the key is present with a non-null value once construction
    // completes.
    if (email == null) {
      throw new IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.");
    }
    arguments.put("email", email);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // The key check keeps an absent email out of the Bundle entirely, rather than writing null.
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_loginFormFragment_to_accountValidationFragment;
  }

  @SuppressWarnings("unchecked")
  public String getEmail() {
    return (String) arguments.get("email");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LoginFormToAccountValidationDirections that = (LoginFormToAccountValidationDirections) object;
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    // Comparison that tolerates null: two null emails count as equal, and null against a value
    // does not.
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with email hash h and action id a, the result is 31*(31+h)+a; a null email
    // contributes 0, giving 961+a.
    return 31 * (31 + (getEmail() != null ? getEmail().hashCode() : 0)) + getActionId();
  }

  @Override
  public String toString() {
    return "ActionLoginFormFragmentToAccountValidationFragment(actionId=" + getActionId() + "){"
        + "email=" + getEmail()
        + "}";
  }
}
