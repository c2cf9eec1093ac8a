// Stand-in for the Banner library's AccordionTransformer: pages fold in and out from their outer edge.
package com.youth.banner_lib.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AccordionTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleX(1f);
            return;
        }
        page.setPivotX(position < 0 ? 0 : page.getWidth());
        page.setScaleX(position < 0 ? 1f + position : 1f - position);
    }
}
