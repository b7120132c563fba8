package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view holder: every field is final and non-null, assigned once in the constructor.
 */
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

    /**
     * titleView and messageView share a type, so swapping them compiles but binds each to the
     * other's view.
     */
    public FragmentStatusBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView titleView,
            @NonNull TextView messageView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.messageView = messageView;
    }

}
