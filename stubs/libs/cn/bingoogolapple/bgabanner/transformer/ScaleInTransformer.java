// Stand-in for BGABanner's ScaleInTransformer: a ViewPager page transformer that shrinks pages as they move off centre.
package cn.bingoogolapple.bgabanner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    /** position 0 is the centred page (full size); at -1 or 1 and beyond a page is MIN_SCALE of its size. */
    @Override
    public void transformPage(View page, float position) {
        float scale = 1 - Math.min(1f, Math.abs(position)) * (1 - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
