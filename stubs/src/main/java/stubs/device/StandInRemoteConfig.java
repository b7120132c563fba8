// Stands in for Firebase's servers behind Remote Config, which can't be reached from here: the Remote Config backend
// answers the library's fetch with the parameters that a test or the start command published (set()), Firebase
// Installations (Installations) gives the phone the installation id and auth token that the fetch sends, made on the
// phone, and Analytics answers what the fetch asks of Google Analytics. The real library fetches, activates and reads
// them; while the phone has no network, the fetch fails as the library's call to its backend would. Registered as
// Robolectric shadows (robolectric.properties).
package stubs.device;

import android.app.ActivityThread;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler.FetchResponse;
import com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ConfigFetchHttpClient.class)
public class StandInRemoteConfig {
    private static final Map<String, String> parameters = new ConcurrentHashMap<>();

    /** Publishes a parameter of the project's Remote Config template: the next fetch gets it. */
    public static void set(String key, String value) {
        parameters.put(key, value);
    }

    @Implementation
    protected FetchResponse fetch(HttpURLConnection connection, String installationId, String installationAuthToken,
                                  Map<String, String> analyticsUserProperties, String lastFetchETag,
                                  Map<String, String> customHeaders, Long firstOpenTime, Date currentTime)
            throws FirebaseRemoteConfigException {
        ConnectivityManager connectivity = ActivityThread.currentApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities network = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        if (network == null || !network.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            throw new FirebaseRemoteConfigClientException("The client had an error while calling the backend!");
        }
        try {
            return FetchResponse.forBackendUpdatesFetched(ConfigContainer.newBuilder()
                    .replaceConfigsWith(new HashMap<>(parameters)).withFetchTime(currentTime).build(), null);
        } catch (JSONException e) {
            throw new FirebaseRemoteConfigClientException("The template could not be read", e);
        }
    }

    @Resetter
    public static void reset() {
        parameters.clear();
    }

    /**
     * Google Analytics on this phone, whose measurement service Robolectric's phone lacks (its calls wait 5 s each for an
     * answer): no user properties yet, and no experiments, which the fetch and A/B Testing's activation ask for.
     */
    @Implements(AnalyticsConnectorImpl.class)
    public static class Analytics {
        @Implementation
        protected Map<String, Object> getUserProperties(boolean internal) {
            return Collections.emptyMap();
        }

        @Implementation
        protected List<AnalyticsConnector.ConditionalUserProperty> getConditionalUserProperties(String origin, String prefix) {
            return Collections.emptyList();
        }
    }

    /** The phone's Firebase installation: an id made once, and an auth token for it (a new one when asked). */
    @Implements(FirebaseInstallations.class)
    public static class Installations {
        private static String id;
        private static InstallationTokenResult token;

        @Implementation
        protected Task<String> getId() {
            if (id == null) id = UUID.randomUUID().toString();
            return Tasks.forResult(id);
        }

        @Implementation
        protected Task<InstallationTokenResult> getToken(boolean forceRefresh) {
            long now = System.currentTimeMillis();
            if (token == null || forceRefresh) {
                token = InstallationTokenResult.builder().setToken(UUID.randomUUID().toString())
                        .setTokenCreationTimestamp(now).setTokenExpirationTimestamp(now + 3_600_000).build();
            }
            return Tasks.forResult(token);
        }

        @Resetter
        public static void reset() {
            id = null;
            token = null;
        }
    }
}
