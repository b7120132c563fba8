/*
 * Touch listener that ignores every event; returning false leaves handling to the view.
 */
package app.aldador;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
