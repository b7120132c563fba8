package launch;

import appupdate.UpdateCheckActivity;

/**
 * BaseActivity.inject calls this at most once per activity instance.
 */
public interface UpdateCheckActivityInjector {
    void injectFirstActivity(UpdateCheckActivity activity);
}
