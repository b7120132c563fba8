// Stands in for the Play Store's in-app update and review services on this phone, which Robolectric lacks:
// AppUpdateManagerFactory hands out the FakeAppUpdateManager that Play's app-update library ships for tests, one for the
// phone, through which a test or the start command makes an update available (store) and sees the update flow that the
// app starts; ReviewManagerFactory (Review) hands out the review library's FakeReviewManager, which keeps the activities
// over which the app launched the review flow (reviewed()). Registered as Robolectric shadows (robolectric.properties).
package stubs.device;

import android.content.Context;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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

    /** The Play Store's review service: the review dialogs that the app asked for. */
    @Implements(ReviewManagerFactory.class)
    public static class Review {
        private static FakeReviewManager review;
        private static final List<android.app.Activity> reviewed = new CopyOnWriteArrayList<>();

        /** The activities over which the app launched the review flow (each showed Play's review dialog). */
        public static List<android.app.Activity> reviewed() {
            return reviewed;
        }

        @Implementation
        protected static ReviewManager create(Context context) {
            if (review == null) review = new FakeReviewManager(context.getApplicationContext()) {
                @Override
                public Task<Void> launchReviewFlow(android.app.Activity activity, ReviewInfo info) {
                    reviewed.add(activity);
                    System.out.println("Play Store: the review's dialog shows");
                    return super.launchReviewFlow(activity, info);
                }
            };
            return review;
        }

        @Resetter
        public static void reset() {
            review = null;
            reviewed.clear();
        }
    }
}
