/*
 * Banner strip that inflates shuff_wall_view, fills the width at wrapped height, and shows
 * NoticeInfo items in a paged ViewPagerFixed with a scale animation. setData builds a fresh
 * BannerPageAdapter on every call. A null list leaves the current pages as they are.
 */
package com.raldeto.cps.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bingoogolapple.bgabanner.transformer.ScaleInTransformer;

import com.gznb.common.commonwidget.ViewPagerFixed;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.ui.manager.adapter.BannerPageAdapter;

import java.util.List;

public class ShuffWallView extends RelativeLayout {
    Context mContext;
    //ViewPager
    ViewPagerFixed bannerViewPager;

    public ShuffWallView(Context context) {
        super(context);
        initView(context);
    }

    public ShuffWallView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShuffWallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;

        View bannerView = LayoutInflater.from(mContext).inflate(R.layout.shuff_wall_view, null);

        bannerViewPager = (ViewPagerFixed) bannerView.findViewById(R.id.banner_viewpager);

        addView(bannerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<NoticeInfo.ListBean> bannerInfoList) {
        // The null check guards the size call below; the page margin is 40 pixels between
        // neighbouring pages.
        if (bannerInfoList != null) {
            //设置ViewPager的左右间距
            bannerViewPager.setPageMargin(40);
            // The offscreen limit equals the item count so that pages stay created; with 4 items,
            // up to 4 pages on each side are kept.
            bannerViewPager.setOffscreenPageLimit(bannerInfoList.size());

            BannerPageAdapter bannerPageAdapter = new BannerPageAdapter(mContext);
            bannerViewPager.setAdapter(bannerPageAdapter);
            // The list reaches the adapter only after the adapter is attached to the pager.
            bannerPageAdapter.setList(bannerInfoList);

            // true asks the pager to draw pages in reverse order while ScaleInTransformer scales
            // them during swipes.
            bannerViewPager.setPageTransformer(true, new ScaleInTransformer());
        }
    }
}
