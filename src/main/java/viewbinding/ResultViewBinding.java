/*
 * Holds the views of a result screen, including a nested ViewHeaderBinding for the header. It has
 * no inflate or bind method, so callers supply every view through the constructor.
 */
package viewbinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

import com.quadero.subecheckandapplycharges.databinding.ViewHeaderBinding;

public final class ResultViewBinding implements ViewBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A child binding; its own views are reached through this object rather than through fields
     * here.
     */
    @NonNull
    public final ViewHeaderBinding headerBinding;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * iconView comes before animationView in the parameter list, and the animationView parameter
     * is stored as lottieAnimationView.
     */
    public ResultViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull ViewHeaderBinding headerBinding,
                      @NonNull ImageView iconView, @NonNull LottieAnimationView animationView,
                      @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.headerBinding = headerBinding;
        this.iconView = iconView;
        this.lottieAnimationView = animationView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout root; the header binding's root is separate from it.
        return rootView;
    }
}
