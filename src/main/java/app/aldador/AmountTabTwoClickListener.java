/*
 * Marks the second amount option as chosen. The amount shown in titleTextThree becomes the
 * fragment's selectedAmount, containerTwo gets the highlight colour and containerOne and
 * containerThree turn transparent. The fragment then refreshes its button.
 */
package app.aldador;

import android.graphics.Color;
import android.view.View;

import app.selberen.viewmodel.SelbeRenViewModel;
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment;


public final class AmountTabTwoClickListener implements View.OnClickListener {
    public final AldaDorAmountFragment fragment;

    public AmountTabTwoClickListener(AldaDorAmountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        var strippedAmount = SelbeRenViewModel.AmountFormatter.INSTANCE.stripAmountSeparators(fragment.getBinding().titleTextThree.getText().toString());

        // parseInt throws NumberFormatException on empty text or on any character other than
        // digits and a leading sign left after stripping.
        fragment.selectedAmount = Integer.parseInt(strippedAmount);

        fragment.getBinding().containerTwo.setBackgroundColor(Color.parseColor("#98C3E1"));
        fragment.getBinding().containerOne.setBackgroundColor(Color.TRANSPARENT);
        fragment.getBinding().containerThree.setBackgroundColor(Color.TRANSPARENT);

        // Called after the amount and colours are set so the button sees the new selection.
        fragment.updateButtonState();
    }
}
