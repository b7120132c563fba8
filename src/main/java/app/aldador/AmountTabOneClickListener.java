/*
 * Marks the first amount option as chosen. The amount shown in titleTextTwo becomes the fragment's
 * selectedAmount, containerOne gets the highlight colour and the other two containers turn
 * transparent. The fragment then refreshes its button.
 */
package app.aldador;

import android.graphics.Color;
import android.view.View;

import app.selberen.viewmodel.SelbeRenViewModel;
import com.quadero.subecharge.buy_charge.AldaDorAmountFragment;


public final class AmountTabOneClickListener implements View.OnClickListener {
    public final AldaDorAmountFragment fragment;

    public AmountTabOneClickListener(AldaDorAmountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Separators are removed first because Integer.parseInt accepts only an optional sign and
        // digits; empty text or any other leftover character throws NumberFormatException.
        var strippedAmount = SelbeRenViewModel.AmountFormatter.INSTANCE.stripAmountSeparators(fragment.getBinding().titleTextTwo.getText().toString());

        fragment.selectedAmount = Integer.parseInt(strippedAmount);

        fragment.getBinding().containerOne.setBackgroundColor(Color.parseColor("#98C3E1"));
        fragment.getBinding().containerTwo.setBackgroundColor(Color.TRANSPARENT);
        fragment.getBinding().containerThree.setBackgroundColor(Color.TRANSPARENT);

        // Runs last so the button state reflects the selectedAmount just stored.
        fragment.updateButtonState();
    }
}
