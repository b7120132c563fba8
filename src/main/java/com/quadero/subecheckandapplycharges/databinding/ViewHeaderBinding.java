/*
 * Binds view_header, a LinearLayout root holding the current-balance text. bind checks that the
 * text is present and throws with its resource name if not, and only then builds the binding.
 */
package com.quadero.subecheckandapplycharges.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadero.subecheckandapplycharges.R;

/** The binding of view_header: the card's current balance under its label. */
public final class ViewHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView textViewCurrentBalance;

    private ViewHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewCurrentBalance) {
        this.rootView = rootView;
        this.textViewCurrentBalance = textViewCurrentBalance;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewHeaderBinding bind(@NonNull View rootView) {
        // View.findViewById also checks rootView itself before its descendants.
        TextView balance = rootView.findViewById(R.id.textViewCurrentBalance);
        if (balance == null) {
            // Reports the missing view by resource name rather than by raw int, so the failure
            // names the layout entry.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textViewCurrentBalance));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ViewHeaderBinding((LinearLayout) rootView, balance);
    }
}
