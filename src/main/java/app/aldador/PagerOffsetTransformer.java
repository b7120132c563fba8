package app.aldador;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the page margin given at construction. The value never changes afterwards.
 */
public final class PagerOffsetTransformer implements ViewPager2.PageTransformer {

    public final float pageMargin;

    public PagerOffsetTransformer(float pageMargin) {
        this.pageMargin = pageMargin;
    }

    /** Pulls each page towards the current one by the margin, so the next page shows at the edge. */
    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-pageMargin * position);
    }
}
