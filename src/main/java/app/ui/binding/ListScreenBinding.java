/*
 * Holds typed references to a list screen's root, an action button, a RecyclerView of items and a
 * search input layout. The static inflate method builds the layout and resolves each child by id
 * for the constructor to store, and getRoot exposes the root to ViewBinding users.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import com.quadero.app.R;

public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;


    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView itemsRecycler;

    @NonNull
    public final TextInputLayout searchLayout;

    @Override
    @NonNull
    public View getRoot() {
        // Returns the CoordinatorLayout root taken from the inflated layout.
        return rootView;
    }

    public ListScreenBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton,
            @NonNull RecyclerView itemsRecycler,
            @NonNull TextInputLayout searchLayout) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.itemsRecycler = itemsRecycler;
        this.searchLayout = searchLayout;
    }


    /** Inflates fragment_map_denuncia_punto (the reasons for reporting a point). */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent only supplies layout parameters. The root is
        // added by hand when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_map_denuncia_punto, parent, false);
        if (attachToParent) parent.addView(root);
        // The root must be a CoordinatorLayout, or the cast throws ClassCastException. Each child
        // is resolved by id: a view of another class throws ClassCastException, and an absent id
        // passes null.
        return new ListScreenBinding((CoordinatorLayout) root, root.findViewById(R.id.actionButton), root.findViewById(R.id.itemsRecycler), root.findViewById(R.id.searchLayout));
    }
}
