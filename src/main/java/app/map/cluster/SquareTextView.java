/*
 * A text view that measures itself square, using the longer measured side for both, and shifts its
 * drawing by half the added space so the content stays centered.
 */
package app.map.cluster;

import android.content.Context;
import android.graphics.Canvas;

import androidx.appcompat.widget.E_2;

public final class SquareTextView extends E_2 {
    public int offsetX;
    public int offsetY;

    public SquareTextView(Context context) {
        super(context);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Integer halving drops odd remainders; a 40 by 29 measure gives offsetY 11 and a shift of
        // 5 pixels down.
        canvas.translate((float) (this.offsetX / 2), (float) (this.offsetY / 2));
        super.draw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        int size = Math.max(measuredWidth, measuredHeight);
        // Grow the shorter side to make the view square; the offsets center the content.
        if (measuredWidth > measuredHeight) {
            this.offsetX = 0;
            this.offsetY = measuredWidth - measuredHeight;
        } else {
            // Equal sides also land here and give both offsets zero.
            this.offsetX = measuredHeight - measuredWidth;
            this.offsetY = 0;
        }
        setMeasuredDimension(size, size);
    }
}
