package passwordrecovery;

import com.telvania.user.password_recovery.ui.PasswordRecoveryFragment;

/**
 * Implemented by the generated component; BaseRecoveryFragment casts to it when attaching.
 */
public interface ProfileFragmentInjector {
  void injectPasswordRecoveryFragment(PasswordRecoveryFragment fragment);
}
