package app.main.navigation;

import com.quadero.subecheckandapplycharges.main.ui.MainFragment;

/**
 * Implemented by the generated component; Hilt_MainFragment casts to it when it attaches.
 */
public interface MainFragmentInjector {
    void injectMainFragment(MainFragment fragment);
}
