package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View holder for one layout; getRoot returns the CoordinatorLayout and the other views come
 * through the final fields.
 */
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
        return rootView;
    }

    /**
     * All arguments are required and have distinct types here, so a misordered call fails to
     * compile.
     */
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

}
