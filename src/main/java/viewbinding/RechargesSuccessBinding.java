/*
 * Inflates the recharge success layout and keeps its animation, the applied amount and result
 * texts, the continue button and the balance header as fields. The header is an included layout,
 * so it is wrapped in its own ViewHeaderBinding, bound from the include's root view. inflate is
 * the only way to create this binding, because the constructor is private.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quadero.subecheckandapplycharges.R;
import com.quadero.subecheckandapplycharges.databinding.ViewHeaderBinding;

/** The binding of the recharges success screen (layout recharges_success). */
public final class RechargesSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LottieAnimationView lottieAnimationView;
    @NonNull
    public final TextView appliedAmountText;
    @NonNull
    public final TextView rechargeResultText;
    @NonNull
    public final ViewHeaderBinding balanceTexts;
    @NonNull
    public final Button continueButton;

    private RechargesSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieAnimationView,
                                    @NonNull TextView appliedAmountText, @NonNull TextView rechargeResultText,
                                    @NonNull ViewHeaderBinding balanceTexts, @NonNull Button continueButton) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.appliedAmountText = appliedAmountText;
        this.rechargeResultText = rechargeResultText;
        this.balanceTexts = balanceTexts;
        this.continueButton = continueButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RechargesSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent set to false, the caller adds the root to its own
        // container and supplies its layout params.
        View root = inflater.inflate(R.layout.recharges_success, null, false);
        // Each field takes what findViewById returns for its id in recharges_success, searching
        // the whole tree; the balanceTexts view must be the include's root for
        // ViewHeaderBinding.bind to find its own children.
        return new RechargesSuccessBinding((ConstraintLayout) root, root.findViewById(R.id.lottieAnimationView),
                root.findViewById(R.id.appliedAmountText), root.findViewById(R.id.rechargeResultText),
                ViewHeaderBinding.bind(root.findViewById(R.id.balanceTexts)), root.findViewById(R.id.continueButton));
    }
}
