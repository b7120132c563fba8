/*
 * Navigation action from the login form to password recovery, carrying an email argument that may
 * be null. The email is held in a map and written to the argument Bundle under "email". Equality
 * compares the emails, and the hash mixes the email with the action id.
 */
package login3;

import com.telvania.user.R;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import java.util.HashMap;

public final class LoginFormToPasswordRecoveryDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * Unlike the account-validation action, there is no null check here. A null email is stored, so
   * the key exists and getArguments puts a null string into the Bundle.
   */
  public LoginFormToPasswordRecoveryDirections(String email) {
    arguments.put("email", email);
  }

  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("email")) {
      String email = (String) arguments.get("email");
      __result.putString("email", email);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_loginFormFragment_to_passwordRecoveryFragment;
  }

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
    LoginFormToPasswordRecoveryDirections that = (LoginFormToPasswordRecoveryDirections) object;
    if (arguments.containsKey("email") != that.arguments.containsKey("email")) {
      return false;
    }
    if (getEmail() != null ? !getEmail().equals(that.getEmail()) : that.getEmail() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A null email hashes as 0, giving 31*31 plus the action id.
    return 31 * (31 + (getEmail() != null ? getEmail().hashCode() : 0)) + getActionId();
  }

  @Override
  public String toString() {
    return "ActionLoginFormFragmentToPasswordRecoveryFragment(actionId=" + getActionId() + "){"
        + "email=" + getEmail()
        + "}";
  }
}
