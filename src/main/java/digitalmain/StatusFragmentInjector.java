package digitalmain;

import com.quadero.subedigital.main.ui.MainFragment;

/**
 * The fragment component implements this, because app.statusui.BaseFragment.inject() casts to it.
 */
public interface StatusFragmentInjector {
  void injectMainFragment(MainFragment fragment);
}
