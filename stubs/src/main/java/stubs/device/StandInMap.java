// Stands in for the Google Maps renderer (the Play services module behind play-services-maps), which can't load
// under Robolectric: the real SupportMapFragment, GoogleMap, Marker, CameraUpdateFactory and BitmapDescriptorFactory
// run as they are, over this map's delegates. Registered as Robolectric shadows (robolectric.properties): the map
// fragment's view is a plain one, getMapAsync hands the callback a GoogleMap over this map, which keeps its camera
// (a 360x640 dp view, Web Mercator), its markers and its listeners; a camera move ends in "camera idle", and
// tap(position) taps the shown marker nearest that position, as a finger on the map would.
package stubs.device;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.internal.maps.zzt;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzc;
import com.google.android.gms.maps.internal.zzn;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Keeps one map's camera, markers and listeners behind proxies of the Maps delegate interfaces, so
 * the real GoogleMap and Marker classes run over it without the Play services renderer.
 * getMapAsync makes a new map, records it as current and posts onMapReady to the main looper, and
 * each later camera change posts onCameraIdle the same way. The projection converts between LatLng
 * and a 720x1280 px view by Web Mercator around the camera target.
 */
public final class StandInMap {
    /** The view's size in pixels (360x640 dp at xhdpi). */
    static final int WIDTH = 720, HEIGHT = 1280;

    private static StandInMap current;

    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
    private final List<MarkerState> markers = new ArrayList<>();
    private zzn idleListener;
    private zzar markerClickListener;
    private boolean myLocation;
    private int nextId;
    private final Handler main = new Handler(Looper.getMainLooper());

    static {
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, (method, args) -> ObjectWrapper.wrap(cameraUpdate(method.getName(), args))));
        // A descriptor is what it was made from (a resource id, a bitmap, ...): this map draws nothing
        BitmapDescriptorFactory.zza(proxy(zze.class, (method, args) -> ObjectWrapper.wrap(args == null || args.length == 0 ? "default" : args[0])));
    }

    /** The map that the last getMapAsync handed out, or null. */
    public static StandInMap current() {
        return current;
    }

    /** The positions of the markers shown now. */
    public List<LatLng> markers() {
        List<LatLng> shown = new ArrayList<>();
        for (MarkerState marker : markers) if (marker.visible) shown.add(marker.position);
        return shown;
    }

    public CameraPosition camera() {
        return camera;
    }

    public boolean isMyLocationEnabled() {
        return myLocation;
    }

    /** Taps the shown marker nearest to the position; false when the map shows none. */
    public boolean tap(LatLng position) {
        MarkerState nearest = null;
        for (MarkerState marker : markers) {
            if (marker.visible && (nearest == null || distance(marker.position, position) < distance(nearest.position, position))) nearest = marker;
        }
        // Only the click listener runs, and its answer is ignored, so the real map's default when
        // it returns false, centering on the marker and opening its info window, never happens
        // here.
        if (nearest == null || markerClickListener == null) return false;
        try {
            markerClickListener.zza(nearest.delegate);
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /** Moves the camera there, as the user's fingers would, and the map tells that it stopped. */
    public void moveTo(LatLng target, float zoom) {
        move(position -> new CameraPosition(target, zoom, 0, 0));
    }

    private static double distance(LatLng a, LatLng b) {
        return Math.hypot(a.latitude - b.latitude, a.longitude - b.longitude);
    }

    private void move(UnaryOperator<CameraPosition> update) {
        camera = update.apply(camera);
        main.post(() -> {
            if (idleListener != null) {
                try {
                    idleListener.onCameraIdle();
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    // Web Mercator: world pixels at the camera's zoom
    private double scale() {
        return 256 * Math.pow(2, camera.zoom) * 2; // xhdpi: 2 px a dp
    }

    private Point toScreen(LatLng position) {
        double[] p = world(position), c = world(camera.target);
        return new Point((int) Math.round(WIDTH / 2.0 + (p[0] - c[0]) * scale()), (int) Math.round(HEIGHT / 2.0 + (p[1] - c[1]) * scale()));
    }

    private LatLng fromScreen(Point point) {
        double[] c = world(camera.target);
        double x = c[0] + (point.x - WIDTH / 2.0) / scale(), y = c[1] + (point.y - HEIGHT / 2.0) / scale();
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }

    private static double[] world(LatLng position) {
        double sin = Math.sin(Math.toRadians(position.latitude));
        return new double[]{(position.longitude + 180) / 360, 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)};
    }

    private VisibleRegion visibleRegion() {
        LatLng nearLeft = fromScreen(new Point(0, HEIGHT)), nearRight = fromScreen(new Point(WIDTH, HEIGHT));
        LatLng farLeft = fromScreen(new Point(0, 0)), farRight = fromScreen(new Point(WIDTH, 0));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    @SuppressWarnings("unchecked")
    private static UnaryOperator<CameraPosition> cameraUpdate(String name, Object[] args) {
        // Every update but newCameraPosition resets tilt and bearing to 0, where the real map
        // keeps them.
        switch (name) {
            case "newLatLngZoom": return c -> new CameraPosition((LatLng) args[0], (Float) args[1], 0, 0);
            case "newLatLng": return c -> new CameraPosition((LatLng) args[0], c.zoom, 0, 0);
            case "newCameraPosition": return c -> (CameraPosition) args[0];
            case "zoomTo": return c -> new CameraPosition(c.target, (Float) args[0], 0, 0);
            case "zoomBy": return c -> new CameraPosition(c.target, c.zoom + (Float) args[0], 0, 0);
            case "zoomIn": return c -> new CameraPosition(c.target, c.zoom + 1, 0, 0);
            case "zoomOut": return c -> new CameraPosition(c.target, c.zoom - 1, 0, 0);
            case "newLatLngBounds":
            // Unlike the real factory, which picks the zoom that fits the bounds, with the
            // padding, into the view, this one only centers on the bounds and keeps the current
            // zoom.
            case "newLatLngBoundsWithSize": return c -> new CameraPosition(((LatLngBounds) args[0]).getCenter(), c.zoom, 0, 0);
            default: return c -> c;
        }
    }

    private GoogleMap googleMap() {
        // All UI settings calls are ignored, and their getters answer false through the primitive
        // defaults.
        IUiSettingsDelegate ui = proxy(IUiSettingsDelegate.class, (method, args) -> null);
        IProjectionDelegate projection = proxy(IProjectionDelegate.class, (method, args) -> {
            switch (method.getName()) {
                case "getVisibleRegion": return visibleRegion();
                case "toScreenLocation": return ObjectWrapper.wrap(toScreen((LatLng) args[0]));
                case "fromScreenLocation": return fromScreen((Point) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                default: return null;
            }
        });
        return new GoogleMap(proxy(IGoogleMapDelegate.class, (method, args) -> {
            switch (method.getName()) {
                case "getCameraPosition": return camera;
                // These zoom limits are fixed, whereas the real map's depend on the map type and
                // the place.
                case "getMaxZoomLevel": return 21f;
                case "getMinZoomLevel": return 2f;
                // The camera jumps at once with no animation, and a finishing callback hears
                // onFinish right away, before the idle listener, which is only posted.
                case "moveCamera":
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    move((UnaryOperator<CameraPosition>) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    if (args[args.length - 1] instanceof zzc) ((zzc) args[args.length - 1]).onFinish();
                    return null;
                case "addMarker": return new MarkerState((MarkerOptions) args[0]).delegate;
                case "clear": markers.clear(); return null;
                case "isMyLocationEnabled": return myLocation;
                case "setMyLocationEnabled": myLocation = (Boolean) args[0]; return null;
                case "getUiSettings": return ui;
                case "getProjection": return projection;
                case "setOnCameraIdleListener": idleListener = (zzn) args[0]; return null;
                case "setOnMarkerClickListener": markerClickListener = (zzar) args[0]; return null;
                default: return null;
            }
        }));
    }

    /** One marker on the map, behind the real Marker class. */
    private final class MarkerState {
        final String id = "m" + nextId++;
        LatLng position;
        boolean visible;
        Object icon, tag;
        float alpha;
        final zzt delegate;

        MarkerState(MarkerOptions options) {
            position = options.getPosition();
            visible = options.isVisible();
            alpha = options.getAlpha();
            icon = options.getIcon();
            delegate = proxy(zzt.class, (method, args) -> {
                switch (method.getName()) {
                    case "remove": markers.remove(this); return null;
                    case "getId": return id;
                    case "setPosition": position = (LatLng) args[0]; return null;
                    case "getPosition": return position;
                    case "setVisible": visible = (Boolean) args[0]; return null;
                    case "isVisible": return visible;
                    case "setAlpha": alpha = (Float) args[0]; return null;
                    case "getAlpha": return alpha;
                    case "zzj": return args == null ? System.identityHashCode(this) : (Object) (args[0] == MarkerState.this.delegate);
                    case "zzg": icon = args[0]; return null;
                    case "zze": tag = args[0]; return null;
                    case "zzk": return tag;
                    default: return null;
                }
            });
            markers.add(this);
        }
    }

    private interface Handling {
        Object handle(Method method, Object[] args) throws Throwable;
    }

    /** A delegate interface answered by the handling; Object's methods by identity, other methods' defaults. */
    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Handling handling) {
        InvocationHandler handler = (self, method, args) -> {
            switch (method.getName()) {
                case "equals": if (method.getParameterCount() == 1) return self == args[0]; break;
                case "hashCode": if (method.getParameterCount() == 0) return System.identityHashCode(self); break;
                case "toString": if (method.getParameterCount() == 0) return type.getSimpleName() + "@stand-in"; break;
                case "asBinder": return null;
                default: break;
            }
            Object value = handling.handle(method, args);
            if (value == null && method.getReturnType().isPrimitive()) {
                Class<?> r = method.getReturnType();
                if (r == boolean.class) return false;
                if (r == float.class) return 0f;
                if (r == int.class) return 0;
                if (r == double.class) return 0d;
                if (r == long.class) return 0L;
            }
            return value;
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** SupportMapFragment's helper: no Play services module is loaded, and getMapAsync answers with a stand-in map. */
    @Implements(className = "com.google.android.gms.maps.SupportMapFragment$zzb")
    public static class MapFragmentHelper extends MapSurface {
        @Implementation
        protected void createDelegate(OnDelegateCreatedListener<?> listener) {
        }

        @Implementation
        protected void getMapAsync(OnMapReadyCallback callback) {
            StandInMap map = new StandInMap();
            current = map;
            GoogleMap googleMap = map.googleMap();
            map.main.post(() -> callback.onMapReady(googleMap));
        }
    }

    /** The map's view: a plain surface, which is where the real renderer would draw. */
    @Implements(DeferredLifecycleHelper.class)
    public static class MapSurface {
        @Implementation
        protected android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            FrameLayout surface = new FrameLayout(inflater.getContext());
            surface.setBackgroundColor(Color.rgb(0xE8, 0xEA, 0xED));
            return surface;
        }
    }
}
