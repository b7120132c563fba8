/*
 * Holds the item row's root view and its label, which is looked up once when bind wraps an
 * inflated row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quadero.app.R;

/** Binding of item_motivo: one reason for reporting a point (its row and its label). */
public final class ItemMotivoBinding implements ViewBinding {
    @NonNull
    public final View container;

    @NonNull
    public final TextView titleView;

    /**
     * Private, so instances come only from bind.
     */
    private ItemMotivoBinding(@NonNull View container) {
        this.container = container;
        // The label is found once here, so later uses need no view search.
        this.titleView = container.findViewById(R.id.titleView);
    }

    @Override
    @NonNull
    public View getRoot() {
        return container;
    }

    @NonNull
    public static ItemMotivoBinding bind(@NonNull View rootView) {
        return new ItemMotivoBinding(rootView);
    }
}
