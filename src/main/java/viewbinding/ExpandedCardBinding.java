/*
 * Holds a ConstraintLayout root and eight child views of an expanded card: a button, a card, a
 * container, a Lottie animation and four texts. No factory method exists here; callers pass every
 * view to the constructor.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class ExpandedCardBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView counterText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final TextView titleText;

    /**
     * The parameter order differs from the field order: titleText comes second, and footerText and
     * counterText come last. Because several parameters are TextViews, swapping two of them still
     * compiles but binds the wrong views.
     */
    public ExpandedCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
                                @NonNull TextView titleText, @NonNull CardView cardView, @NonNull LinearLayout containerLayout,
                                @NonNull TextView descriptionText, @NonNull LottieAnimationView animationView,
                                @NonNull TextView footerText, @NonNull TextView counterText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
        this.descriptionText = descriptionText;
        this.animationView = animationView;
        this.footerText = footerText;
        this.counterText = counterText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout given as the first constructor argument.
        return rootView;
    }
}
