package accountvalidation;

import com.telvania.user.account_validation.ui.AccountValidationFragment;

/**
 * Implemented by the generated component; AccountValidationBaseFragment casts to it when attaching.
 */
public interface AccountValidationFragmentInjector {
  void injectAccountValidationFragment(AccountValidationFragment fragment);
}
