/*
 * Gives the last-trip success screen typed access to its eight views: an animation, several texts,
 * an inner layout, a card and a button, all under a LinearLayout root. inflate builds the tree
 * from fragment_last_use_success, optionally adds it to the parent, and passes the root to the
 * private constructor. The constructor fills every field by id once, so the fields stay tied to
 * that one tree for the binding's life.
 */
package com.quadero.subecheckandapplycharges.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.quadero.subecheckandapplycharges.R;

/** The binding of fragment_last_use_success: the card's last trip, its integration card and the button. */
public final class FragmentLastUseSuccessBinding implements ViewBinding {
    /**
     * Private, exposed only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * A Material card, so callers can set card-specific properties such as stroke or elevation
     * without a cast.
     */
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final Button actionButton;

    /**
     * Each findViewById searches rootView and below; a view under one of these ids whose class
     * differs from its field fails here with a ClassCastException.
     */
    private FragmentLastUseSuccessBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.animationView = rootView.findViewById(R.id.animationView);
        this.footerText = rootView.findViewById(R.id.footerText);
        this.counterText = rootView.findViewById(R.id.counterText);
        this.containerLayout = rootView.findViewById(R.id.containerLayout);
        this.cardView = rootView.findViewById(R.id.cardView);
        this.titleText = rootView.findViewById(R.id.titleText);
        this.descriptionText = rootView.findViewById(R.id.descriptionText);
        this.actionButton = rootView.findViewById(R.id.actionButton);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLastUseSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only gives layout parameters here, so the root is added at most once, by the
        // branch below.
        View root = inflater.inflate(R.layout.fragment_last_use_success, parent, false);
        // With attachToParent true, parent must not be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentLastUseSuccessBinding((LinearLayout) root);
    }
}
