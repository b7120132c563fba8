package app.aldador;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the page margin given at construction. The value never changes afterwards.
 */
public final class PagerOffsetTransformer implements ViewPager2.g_2 {

    public final float pageMargin;

    public PagerOffsetTransformer(float pageMargin) {
        this.pageMargin = pageMargin;
    }
}
