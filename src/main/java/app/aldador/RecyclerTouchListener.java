/*
 * Touch listener that replays the values captured at construction, together with each incoming
 * MotionEvent, to the handler's onSwipeReleased.
 */
package app.aldador;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchListener implements View.OnTouchListener {
    /**
     * All six captured values are final and passed unchanged on every touch, so later touches see
     * the values from construction time rather than current ones.
     */
    public final float scrollFactor;
    public final RecyclerView.ViewHolder state;
    public final RecyclerView recyclerView;
    public final Canvas canvas;
    public final int mode;
    public final boolean active;
    public final SwipeControllerCallback handler;

    public RecyclerTouchListener(
            SwipeControllerCallback handler,
            Canvas canvas,
            RecyclerView recyclerView,
            RecyclerView.ViewHolder state,
            float scrollFactor,
            int mode,
            boolean active) {
        this.handler = handler;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.state = state;
        this.scrollFactor = scrollFactor;
        this.mode = mode;
        this.active = active;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        handler.onSwipeReleased(
                canvas,
                recyclerView,
                state,
                scrollFactor,
                mode,
                active,
                event
        );
        // Returning false leaves the event unconsumed, so the view still receives it after the
        // handler runs.
        return false;
    }
}
