/*
 * Backs a ViewPager with a fixed list of Fragment instances. A page position maps straight to the
 * list index, and the page count is the list size.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，每页对应 list 中的一个 Fragment
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * Stored by reference, so later changes to the list need notifyDataSetChanged before the pager
     * sees them.
     */
    private List<Fragment> list;

    public FragmentAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
