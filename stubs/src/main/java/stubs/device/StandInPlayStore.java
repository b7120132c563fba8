// Stands in for the Play Store's in-app update service on this phone, which Robolectric lacks: AppUpdateManagerFactory
// hands out the FakeAppUpdateManager that Play's app-update library ships for tests, one for the phone, through which
// a test or the start command makes an update available (store) and sees the update flow that the app starts.
// Registered as a Robolectric shadow (robolectric.properties).
package stubs.device;

import android.content.Context;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(AppUpdateManagerFactory.class)
public class StandInPlayStore {
    private static FakeAppUpdateManager store;

    /** The phone's Play Store, as the app's update manager sees it. */
    public static FakeAppUpdateManager store(Context context) {
        if (store == null) store = new FakeAppUpdateManager(context.getApplicationContext()) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, ActivityResultLauncher<IntentSenderRequest> launcher,
                                                    AppUpdateOptions options) {
                boolean started = super.startUpdateFlowForResult(info, launcher, options);
                if (started) System.out.println("Play Store: the update's screen shows (version " + info.availableVersionCode() + ")");
                return started;
            }
        };
        return store;
    }

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return store(context);
    }

    @Resetter
    public static void reset() {
        store = null;
    }
}
