/*
 * Holds typed references to a status screen's root, an action button, a title and a message. The
 * static inflate method builds the layout and resolves the three child views by id for the
 * constructor to store.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import com.quadero.app.R;

public final class FragmentStatusBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView messageView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    public FragmentStatusBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView titleView,
            @NonNull TextView messageView) {
        // titleView and messageView are both TextView, so swapping their arguments compiles but
        // binds each field to the other view.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }


    /** Inflates fragment_denuncia_punto_success. */
    @NonNull
    public static FragmentStatusBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout parameters. If
        // attachToParent is true the root is then added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_denuncia_punto_success, parent, false);
        if (attachToParent) parent.addView(root);
        // The root must be a CoordinatorLayout or the cast throws ClassCastException. A mismatched
        // view class also throws, and a missing id passes null.
        return new FragmentStatusBinding((CoordinatorLayout) root, root.findViewById(R.id.actionButton), root.findViewById(R.id.titleView), root.findViewById(R.id.messageView));
    }
}
