/*
 * Inflates layout card and looks up its three views once, so callers reach them as fields instead
 * of searching the view tree. Only inflate builds an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quadero.app.R;

/** The binding of a card command's processing screen (layout card): its title, progress and the seconds it has taken. */
public final class CardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView secondsText;

    private CardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull ProgressBar progress,
                        @NonNull TextView secondsText) {
        this.rootView = rootView;
        this.title = title;
        this.progress = progress;
        this.secondsText = secondsText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and left unattached, so the caller must add getRoot to a
        // container itself.
        View root = inflater.inflate(R.layout.card, null, false);
        // The cast needs the layout's root to be a ConstraintLayout; findViewById returns null for
        // an id the layout lacks.
        return new CardBinding((ConstraintLayout) root, root.findViewById(R.id.title), root.findViewById(R.id.progress),
                root.findViewById(R.id.secondsText));
    }
}
