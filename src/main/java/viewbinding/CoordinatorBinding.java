/*
 * Holds a CoordinatorLayout root, a title text and three icon views. No inflate or bind method
 * exists here, so callers build it through the constructor with views they have already found.
 */
package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class CoordinatorBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    @NonNull
    public final ImageView iconExtra;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order (iconStart, titleText, iconEnd, iconExtra) differs from the field order,
     * so callers must pass views in this order.
     */
    public CoordinatorBinding(@NonNull CoordinatorLayout rootView,
                               @NonNull ImageView iconStart, @NonNull TextView titleText,
                               @NonNull ImageView iconEnd, @NonNull ImageView iconExtra) {
        this.rootView = rootView;
        this.iconStart = iconStart;
        this.titleText = titleText;
        this.iconEnd = iconEnd;
        this.iconExtra = iconExtra;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the CoordinatorLayout that was passed in.
        return rootView;
    }
}
