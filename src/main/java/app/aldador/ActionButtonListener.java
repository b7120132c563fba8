/*
 * Click listener bound to one fixed text value; each click passes that text to the adapter's
 * on-action-clicked callback, which is fetched from getCallbacks at click time.
 */
package app.aldador;

import android.view.View;

import com.quadero.subecharge.buy_charge.StringItemAdapter;

public final class ActionButtonListener implements View.OnClickListener {
    public final StringItemAdapter actions;

    public final String text;

    public ActionButtonListener(StringItemAdapter actions, String text) {
        this.actions = actions;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        actions.getCallbacks().getOnActionClicked().invoke(text);
    }
}
