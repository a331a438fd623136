/*
 * Full-screen image viewer that pages through a list of image URLs passed in the intent.
 * initViewPage builds one zoomable PhotoView per URL, loads each through ImageLoaderUtils with a
 * default placeholder and opens at the passed position. A counter label shows the 1-based page and
 * the total and is refreshed on every page change. A missing list closes the screen at once.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.ImageLoaderUtils;
import com.gznb.common.commonwidget.ViewPagerFixed;
import com.raldeto.cps.R;
import com.raldeto.cps.ui.manager.adapter.ViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotosShowActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPagerFixed viewPage;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.tag_text)
    TextView tagText;
    @BindView(R.id.title_parent_view)
    LinearLayout titleParent;

    ArrayList<String> urList;
    int position = 0;

    public static void startAction(Context mContext, ArrayList<String> urList, int position, String title) {
        Intent intent = new Intent(mContext, PhotosShowActivity.class);
        // NEW_TASK lets callers start it from a non-activity context; CLEAR_TOP reuses an existing
        // instance and removes activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putStringArrayListExtra("urList", urList);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        mContext.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_photo;
    }

    @Override
    public void initView() {
        initViewPage();

        // mutate() gives this view its own copy of the background, so the alpha of 80 out of 255
        // does not change other views sharing that drawable.
        tagText.getBackground().mutate().setAlpha(80);

    }

    private void initViewPage() {
        int size;
        List<View> viewList = new ArrayList<>();
        urList = getIntent().getStringArrayListExtra("urList");
        position = getIntent().getIntExtra("position", 0);

        if (urList != null) {
            size = urList.size();
            // Every view is built and every image load started up front, so work and memory grow
            // with the list size.
            for (int i = 0; i < size; i++) {
                PhotoView photoView = new PhotoView(mContext);

                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                photoView.setLayoutParams(params);

                viewList.add(photoView);
                ImageLoaderUtils.display(mContext, photoView, urList.get(i), R.drawable.image_default_bg);
            }
            viewPage.setAdapter(new ViewPageAdapter(viewList));
            viewPage.setCurrentItem(position);

            // With a single image the counter is hidden, though its text is still set.
            if (urList.size() == 1) {
                tagText.setVisibility(View.GONE);
            }
            // The display is 1-based: position 0 of 5 images shows "1/5".
            tagText.setText(String.valueOf(position + 1) + "/" + urList.size());
            viewPage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    tagText.setText(String.valueOf(position + 1) + "/" + urList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // A null list leaves nothing to show, so the screen closes.
            finish();
        }
    }

    @OnClick(R.id.back_text)
    public void onViewClicked() {
        finish();
    }
}
