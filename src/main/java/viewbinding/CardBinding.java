package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain holder of views that were already found; no lookups or null checks happen here.
 */
public final class CardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final LottieAnimationView animationView;

    /**
     * The final TextView argument is required by the signature but never stored.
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
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
