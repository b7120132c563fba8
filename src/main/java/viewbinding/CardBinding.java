/*
 * Binds the tag_reader layout. The static inflate method inflates the layout and collects its root
 * and four child views into final fields, which callers use instead of looking up views again.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView textViewStatus;

    /**
     * The last parameter, named view, is stored as textViewStatus.
     */
    public CardBinding(@NonNull ConstraintLayout rootView,
                        @NonNull Button actionButton,
                        @NonNull MaterialCardView cardView,
                        @NonNull LottieAnimationView animationView,
                        @NonNull TextView view) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.animationView = animationView;
        this.textViewStatus = view;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached, so the caller must add
        // it to a parent itself.
        View root = inflater.inflate(com.quadero.app.R.layout.tag_reader, null, false);
        // The root must be a ConstraintLayout or the cast throws. Each findViewById result is
        // passed on without a null check, so an id missing from the layout leaves a null field.
        return new CardBinding((ConstraintLayout) root, root.findViewById(com.quadero.app.R.id.actionButton),
                root.findViewById(com.quadero.app.R.id.cardView), root.findViewById(com.quadero.app.R.id.animationView),
                root.findViewById(com.quadero.app.R.id.textViewStatus));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
