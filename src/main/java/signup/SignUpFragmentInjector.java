package signup;

import com.telvania.user.sign_up.ui.SignUpFormFragment;

/**
 * Implemented by the generated fragment component; BaseSignUpFragment casts to it when attaching.
 */
public interface SignUpFragmentInjector {
  void injectSignUpFormFragment(SignUpFormFragment fragment);
}
