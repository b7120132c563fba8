/*
 * Click handler for one amount option. It parses the amount in titleTextFour, stores it as the
 * selection, highlights only containerThree and refreshes the button.
 */
package app.aldador;

import android.graphics.Color;
import android.view.View;

import app.selberen.viewmodel.SelbeRenViewModel;
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment;


public final class AmountSelectListener implements View.OnClickListener{

    public final AldaDorAmountFragment fragment;

    public AmountSelectListener(AldaDorAmountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        var amountText = SelbeRenViewModel.AmountFormatter.INSTANCE.stripAmountSeparators(fragment.getBinding().titleTextFour.getText().toString());
        // parseInt throws NumberFormatException if anything other than an optional sign and digits
        // remains after the separators are stripped.
        fragment.selectedAmount = Integer.parseInt(amountText);
        fragment.getBinding().containerThree.setBackgroundColor(Color.parseColor("#98C3E1"));
        fragment.getBinding().containerTwo.setBackgroundColor(Color.TRANSPARENT);
        fragment.getBinding().containerOne.setBackgroundColor(Color.TRANSPARENT);
        // Runs last so that the button sees the new selectedAmount.
        fragment.updateButtonState();
    }
}
