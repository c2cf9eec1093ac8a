package com.bramevia.malls.business.fargment.orderlist;

import androidx.fragment.app.Fragment;

/**
 * A tab page that loads its data the first time it is shown, not when the pager creates it.
 * MainFragmentPagerAdapter resumes only the page on screen, so onResume means "shown".
 */
public abstract class BaseLazyFragment extends Fragment {

    private boolean loaded;

    public abstract void onLazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
    }

    /**
     * A recreated view starts with an empty list, so it loads again when next shown.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
    }
}
