package com.bramevia.malls.business.fargment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Arrays;

/**
 * Switches the tabs of one container: the chosen fragment is added on first use or shown, the
 * others are hidden. Fragments of an earlier FragmentUtil in the same container are removed.
 */
public class FragmentUtil {

    private final int containerViewId;
    private final Fragment[] fragments;

    public FragmentUtil(int containerViewId, Fragment[] fragments) {
        this.containerViewId = containerViewId;
        this.fragments = fragments;
    }

    public void showFragment(FragmentActivity activity, int index) {
        FragmentManager manager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment old : manager.getFragments()) {
            if (old.getId() == containerViewId && !Arrays.asList(fragments).contains(old)) {
                transaction.remove(old);
            }
        }
        for (int i = 0; i < fragments.length; i++) {
            Fragment fragment = fragments[i];
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(containerViewId, fragment, String.valueOf(i));
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * Leaves the tab fromIndex for the tab toIndex.
     */
    public void showFragment(FragmentActivity activity, int fromIndex, int toIndex) {
        showFragment(activity, toIndex);
    }
}
