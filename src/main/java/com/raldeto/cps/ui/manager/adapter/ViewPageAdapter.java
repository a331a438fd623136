/*
 * Pages a fixed list of ready-made View objects in a ViewPager. A view is added to the container
 * when its page is needed and removed when the page leaves.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager 适配器，每页为 list 中已有的一个 View
 */
public class ViewPageAdapter extends PagerAdapter {

    private List<View> list;

    public ViewPageAdapter(List<View> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page key is the View itself, as returned from instantiateItem, so an identity
        // comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = list.get(position);
        container.addView(view);
        return view;
    }
}
