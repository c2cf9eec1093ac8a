/*
 * Reuses IceboxPromotionActivity's paged screen, changing only the title and the pair of pages it
 * builds.
 */
package com.bramevia.malls.business.activity;

import android.os.Bundle;

import com.bramevia.malls.business.adapter.MainFragmentPagerAdapter;
import com.bramevia.malls.business.fargment.GSWLQFragment;
import com.bramevia.malls.business.fargment.GSYLQFragment;

/**
 * 预售活动：the promotions screen's two lists (未领取 / 已领取) over the pre-sale activities (way 3).
 */
public class SpikePreorderActivity extends IceboxPromotionActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        tvtitle.setText("预售活动");
    }

    @Override
    public void initFragment() {
        GSWLQFragment gswlqFragment = new GSWLQFragment();
        GSYLQFragment gsylqFragment = new GSYLQFragment();
        // One Bundle is set on both fragments, so both get way = "3".
        Bundle bundle = new Bundle();
        bundle.putString("way", "3");
        gswlqFragment.setArguments(bundle);
        gsylqFragment.setArguments(bundle);

        MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(gswlqFragment, "1");
        adapter.addFragment(gsylqFragment, "2");
        // A limit of 2 keeps both pages alive while the user swipes between them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        // setCurrentItem(0) ran before the listener was added, so nothing heard it; calling
        // onPageSelected(0) directly sets up the first tab's state.
        onPageSelected(0);
    }
}
