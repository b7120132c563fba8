/*
 * Holds references to a screen's CoordinatorLayout root, two buttons and a message text view, and
 * exposes the root through ViewBinding. It is built by passing already-inflated views to the
 * constructor, which only stores them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

public final class ButtonsScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView messageView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The two buttons share a type, so swapping the primary and secondary arguments compiles but
     * binds each field to the other button.
     */
    public ButtonsScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button primaryButton,
            @NonNull Button secondaryButton,
            @NonNull TextView messageView) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.messageView = messageView;
    }

}
