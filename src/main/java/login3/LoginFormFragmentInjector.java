/*
 * Implemented by the fragment component; HiltBaseFragment calls it once per fragment to inject a
 * LoginFormFragment.
 */
package login3;

import com.telvania.user.login.ui.LoginFormFragment;

public interface LoginFormFragmentInjector {
  void injectLoginFormFragment(LoginFormFragment fragment);
}
