// Stands in for the device's fused location provider (Google Play services' location service, which Robolectric
// lacks): LocationServices hands out a FusedLocationProviderClient whose last and current locations are the
// position that a test or the start command set (setPosition), or none, as a phone without a fix would answer.
// Registered as a Robolectric shadow (robolectric.properties).
package stubs.device;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocationServices.class)
public class StandInLocation {
    private static Location position;

    /** Where the phone is (null: it has no fix). */
    public static void setPosition(Double latitude, Double longitude) {
        if (latitude == null || longitude == null) {
            position = null;
            return;
        }
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        position = location;
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return client();
    }

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return client();
    }

    /** getLastLocation and getCurrentLocation answer the position; the client's other calls do nothing. */
    private static FusedLocationProviderClient client() {
        return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
                new Class<?>[]{FusedLocationProviderClient.class}, (self, method, args) -> {
                    switch (method.getName()) {
                        case "getLastLocation":
                        case "getCurrentLocation": return Tasks.forResult(position == null ? null : new Location(position));
                        case "equals": return self == args[0];
                        case "hashCode": return System.identityHashCode(self);
                        case "toString": return "FusedLocationProviderClient@stand-in";
                        default: return Task.class.isAssignableFrom(method.getReturnType()) ? Tasks.forResult(null) : null;
                    }
                });
    }
}
