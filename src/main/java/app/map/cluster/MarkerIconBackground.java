/*
 * Draws a marker background in two layers: the background is drawn and recolored with tintColor,
 * then the foreground goes on top untinted. Bounds are passed to both layers, padding comes from
 * the background only, and alpha or color-filter changes throw UnsupportedOperationException.
 */
package app.map.cluster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class MarkerIconBackground extends Drawable {
    /**
     * An ARGB color int; -1 is opaque white.
     */
    public int tintColor = -1;
    public final Drawable backgroundLayer;
    public final Drawable foregroundLayer;

    public MarkerIconBackground(Context context) {
        Drawable background = O1.a_2.getDrawable(context, 2131230864);
        this.backgroundLayer = background;
        this.foregroundLayer = O1.a_2.getDrawable(context, 2131230865);
    }

    @Override
    public final void draw(Canvas canvas) {
        this.backgroundLayer.draw(canvas);
        // SRC_IN keeps the alpha of what the canvas already holds and replaces its color, so the
        // background's shape takes the tint while transparent areas stay clear.
        canvas.drawColor(this.tintColor, PorterDuff.Mode.SRC_IN);
        this.foregroundLayer.draw(canvas);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, telling callers the drawable may have partly transparent
        // pixels.
        return -3;
    }

    @Override
    public final boolean getPadding(Rect rect) {
        return this.backgroundLayer.getPadding(rect);
    }

    @Override
    public final void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        this.backgroundLayer.setBounds(left, top, right, bottom);
        this.foregroundLayer.setBounds(left, top, right, bottom);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setBounds(Rect rect) {
        this.backgroundLayer.setBounds(rect);
        this.foregroundLayer.setBounds(rect);
    }
}
