package launch;

import com.telvania.user.common.ui.PremainActivity;

/**
 * PremainActivity's Hilt base calls this at most once per activity instance.
 */
public interface UpdateLayoutInjector {
    void injectPremainActivity(PremainActivity activity);
}
