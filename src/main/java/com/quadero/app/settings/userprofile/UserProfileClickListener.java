/*
 * A single click listener serving two screens, holding its targets as untyped first and second
 * fields that onClick casts back by kind. Kind 0 expects a FragmentUserProfileBinding and a
 * UserProfileFragment and passes the clicked view to UserProfileFragment.handleClick. Every other
 * kind expects a PaymentCardViewHolder.LambdaWrapper and a PaymentCard, and does nothing when the
 * wrapper is null.
 */
package com.quadero.app.settings.userprofile;

import android.view.View;

import com.quadero.app.databinding.FragmentUserProfileBinding;
import com.quadero.subecharge.api.mobile_exchange.model.PaymentCard;
import com.quadero.subecharge.buy_charge.PaymentCardViewHolder;

import kotlin.jvm.functions.Function1;

public final class UserProfileClickListener implements View.OnClickListener {
    public final int kind;

    public final Object first;

    public final Object second;

    /**
     * Callers must pair kind with objects of the matching types, or the casts in onClick throw
     * ClassCastException.
     */
    public UserProfileClickListener(int kind, Object first, Object second) { this.kind = kind; this.first = first; this.second = second; }

    // kind 0 handles the profile screen click; any other kind passes the payment card to the holder's callback
    @Override
    public final void onClick(View it) {
        switch(kind) {
            case 0: UserProfileFragment.handleClick((FragmentUserProfileBinding)this.first, (UserProfileFragment)this.second, it); return;
            default: PaymentCardViewHolder.LambdaWrapper lambdaWrapper = (PaymentCardViewHolder.LambdaWrapper)this.first; PaymentCard paymentCard = (PaymentCard)this.second; if (lambdaWrapper != null) ((Function1)lambdaWrapper.function).invoke(paymentCard);
        }
    }
}
