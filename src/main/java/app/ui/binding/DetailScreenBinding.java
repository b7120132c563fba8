/*
 * Holds typed references to a detail screen's views: the root, a progress bar, a chip group with
 * four chips, header and footer layouts, text views and images. The static inflate method builds
 * the layout and resolves each view by id. The constructor only stores what it is handed, and
 * getRoot exposes the root to ViewBinding users.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

import com.quadero.app.R;

public final class DetailScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final Chip chipFirst;

    @NonNull
    public final Chip chipSecond;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final Chip chipThird;

    @NonNull
    public final Chip chipFourth;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final TextView amountView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView statusView;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final TextView footerText;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the CoordinatorLayout passed first to the constructor, which inflate takes from
        // the inflated layout's root.
        return rootView;
    }

    public DetailScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull LinearProgressIndicator progressBar,
            @NonNull Chip chipFirst,
            @NonNull Chip chipSecond,
            @NonNull ChipGroup chipGroup,
            @NonNull Chip chipThird,
            @NonNull Chip chipFourth,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull ImageView logoImage,
            @NonNull ConstraintLayout headerLayout,
            @NonNull TextView amountView,
            @NonNull ImageView iconImage,
            @NonNull TextView statusView,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextView footerText
    ) {
        // Arguments are matched by position, and several share a type, such as the four Chip and
        // five TextView parameters. A swapped argument therefore compiles but binds the wrong
        // view.
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.chipFirst = chipFirst;
        this.chipSecond = chipSecond;
        this.chipGroup = chipGroup;
        this.chipThird = chipThird;
        this.chipFourth = chipFourth;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.logoImage = logoImage;
        this.headerLayout = headerLayout;
        this.amountView = amountView;
        this.iconImage = iconImage;
        this.statusView = statusView;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    /** Inflates fragment_sube_maps (the map of points and its bottom sheet). */
    @NonNull
    public static DetailScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the parent only supplies layout parameters;
        // attaching is done by hand on the next line.
        View root = inflater.inflate(R.layout.fragment_sube_maps, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) parent.addView(root);
        // The layout root must be a CoordinatorLayout, or the cast throws ClassCastException. Each
        // id is resolved from the new root: a view of a different class than its parameter also
        // throws ClassCastException, and a missing id passes null.
        return new DetailScreenBinding((CoordinatorLayout) root, root.findViewById(R.id.contentLayout), root.findViewById(R.id.progressBar),
                root.findViewById(R.id.chipFirst), root.findViewById(R.id.chipSecond), root.findViewById(R.id.chipGroup),
                root.findViewById(R.id.chipThird), root.findViewById(R.id.chipFourth), root.findViewById(R.id.titleView),
                root.findViewById(R.id.subtitleView), root.findViewById(R.id.logoImage), root.findViewById(R.id.headerLayout),
                root.findViewById(R.id.amountView), root.findViewById(R.id.iconImage), root.findViewById(R.id.statusView),
                root.findViewById(R.id.footerLayout), root.findViewById(R.id.footerText));
    }
}
