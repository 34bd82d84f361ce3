// Stand-in for youth banner's com.youth.banner.Transformer: the page transformers the app names.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> CubeIn = CubeInTransformer.class;

    // pages turn like the faces of a cube
    public static class CubeInTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setPivotX(position < 0 ? page.getWidth() : 0);
            page.setPivotY(page.getHeight() / 2f);
            page.setRotationY(position >= -1 && position <= 1 ? 90f * position : 0f);
        }
    }
}
