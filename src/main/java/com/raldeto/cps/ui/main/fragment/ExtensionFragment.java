/*
 * Hosts two pages in a ViewPager under a pair of tab headers: a GameBoxExtensionFragment at
 * position 0 and a GameExtensionFragment at position 1. initView builds the pages and adapter, and
 * after that a page can be switched by swiping the pager or by tapping a header. Both paths
 * restyle the headers the same way: the selected header gets tv_01, 18sp text, a bold span and a
 * visible companion View, and the other gets tv_02, 16sp, a normal span and a hidden companion
 * View. The index field is shared by both paths to record which page is selected.
 */
package com.raldeto.cps.ui.main.fragment;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseFragment;
import com.raldeto.cps.R;
import com.raldeto.cps.ui.manager.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @包名: com.raldeto.cps.ui.main.fragment
 * @simple: 推广界面
 */
public class ExtensionFragment extends BaseFragment {
    @BindView(R.id.tv_gameBox)
    TextView tv_gameBox;
    @BindView(R.id.v_gameBox)
    View v_gameBox;
    @BindView(R.id.tv_game)
    TextView tv_game;
    @BindView(R.id.v_game)
    View v_game;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Kept as fields as well as in mListFragment, in adapter order: the box page first, then the
     * game page.
     */
    private GameBoxExtensionFragment gameBoxExtensionFragment;
    private GameExtensionFragment gameExtensionFragment;
    /**
     * Page list handed to FragmentAdapter; a page's position in this list is the ViewPager
     * position that onPageSelected and onViewClicked switch on.
     */
    private List<Fragment> mListFragment = new ArrayList<Fragment>();

    public ExtensionFragment() {
        super();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_extension;
    }

    @Override
    protected void initView() {
        initPager();
    }


    /**
     * Adds the two pages in order so that position 0 is the box page and position 1 is the game
     * page, then sets the adapter and the listener; setCurrentItem(0) runs before the listener is
     * attached, so it does not restyle the headers.
     */
    private void initPager() {
        gameBoxExtensionFragment = new GameBoxExtensionFragment();
        mListFragment.add(gameBoxExtensionFragment);
        gameExtensionFragment = new GameExtensionFragment();
        mListFragment.add(gameExtensionFragment);
        FragmentAdapter pagerAdapter = new FragmentAdapter(getFragmentManager(), mListFragment);
        vp.setAdapter(pagerAdapter);
        vp.setCurrentItem(0);
        // setOnPageChangeListener replaces any earlier listener rather than adding one; both
        // swipes and the setCurrentItem calls from onViewClicked arrive here.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Restyling happens only when more than one page exists; mListFragment is filled
                // only in initPager, which adds two pages, so this check passes after setup.
                if (mListFragment.size() > 1) {
                    // Position 0 is the box page: index becomes 0 so that a later tap on
                    // rl_gameBox is ignored, then the box header is styled as selected and the
                    // game header as unselected.
                    if (position == 0) {
                        /**
                         * APP推广
                         */
                        index = 0;
                        tv_gameBox.setTextColor(getResources().getColor(R.color.tv_01));
                        tv_gameBox.setTextSize(18);
                        v_gameBox.setVisibility(View.VISIBLE);
                        tv_game.setTextColor(getResources().getColor(R.color.tv_02));
                        tv_game.setTextSize(16);
                        v_game.setVisibility(View.GONE);

                        // The text is wrapped in a SpannableString so that a StyleSpan running
                        // from 0 to length() can set bold or normal weight over the whole label,
                        // on top of the size and color set above.
                        SpannableString spanString = new SpannableString("APP\u63a8\u5e7f");
                        StyleSpan span = new StyleSpan(Typeface.BOLD);
                        spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_COMPOSING);
                        tv_gameBox.setText(spanString);

                        SpannableString spanString01 = new SpannableString("\u6e38\u620f\u63a8\u5e7f");
                        StyleSpan span01 = new StyleSpan(Typeface.NORMAL);
                        spanString01.setSpan(span01, 0, spanString01.length(), Spannable.SPAN_COMPOSING);
                        tv_game.setText(spanString01);

                    } else if (1 == position) {

                        /**
                         * 游戏推广
                         */
                        index = 1;
                        // Mirror of position 0: the game header becomes the selected one, and the
                        // box header drops to tv_02, 16sp and a normal span.
                        tv_gameBox.setTextColor(getResources().getColor(R.color.tv_02));
                        tv_gameBox.setTextSize(16);
                        v_gameBox.setVisibility(View.GONE);
                        tv_game.setTextColor(getResources().getColor(R.color.tv_01));
                        tv_game.setTextSize(18);
                        v_game.setVisibility(View.VISIBLE);

                        SpannableString spanString = new SpannableString("APP\u63a8\u5e7f");
                        StyleSpan span = new StyleSpan(Typeface.NORMAL);
                        spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_COMPOSING);
                        tv_gameBox.setText(spanString);

                        SpannableString spanString01 = new SpannableString("\u6e38\u620f\u63a8\u5e7f");
                        StyleSpan span01 = new StyleSpan(Typeface.BOLD);
                        spanString01.setSpan(span01, 0, spanString01.length(), Spannable.SPAN_COMPOSING);
                        tv_game.setText(spanString01);

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Selected page, 0 or 1. Both onPageSelected and onViewClicked write it, and only
     * onViewClicked reads it, to skip taps on the tab already shown. It starts at 0 to match
     * setCurrentItem(0) in initPager.
     */
    int index = 0;

    @OnClick({R.id.rl_gameBox, R.id.rl_game})
    public void onViewClicked(View view) {
        // Each header tap restyles both headers and moves the pager, and the setCurrentItem call
        // then triggers onPageSelected, which applies the same styling again. Example: with index
        // 0, tapping rl_game sets index to 1, applies the styles and calls setCurrentItem(1);
        // onPageSelected(1) then repeats the styles, and a second tap on rl_game does nothing.
        switch (view.getId()) {
            case R.id.rl_gameBox:
                if (index != 0) {
                    index = 0;
                    tv_gameBox.setTextColor(getResources().getColor(R.color.tv_01));
                    tv_gameBox.setTextSize(18);
                    v_gameBox.setVisibility(View.VISIBLE);
                    tv_game.setTextColor(getResources().getColor(R.color.tv_02));
                    tv_game.setTextSize(16);
                    v_game.setVisibility(View.GONE);
                    vp.setCurrentItem(0);
                    SpannableString spanString = new SpannableString("APP\u63a8\u5e7f");
                    StyleSpan span = new StyleSpan(Typeface.BOLD);
                    spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_COMPOSING);
                    tv_gameBox.setText(spanString);

                    SpannableString spanString01 = new SpannableString("\u6e38\u620f\u63a8\u5e7f");
                    StyleSpan span01 = new StyleSpan(Typeface.NORMAL);
                    spanString01.setSpan(span01, 0, spanString01.length(), Spannable.SPAN_COMPOSING);
                    tv_game.setText(spanString01);
                }
                break;
            case R.id.rl_game:
                if (index != 1) {
                    index = 1;
                    tv_gameBox.setTextColor(getResources().getColor(R.color.tv_02));
                    tv_gameBox.setTextSize(16);
                    v_gameBox.setVisibility(View.GONE);
                    tv_game.setTextColor(getResources().getColor(R.color.tv_01));
                    tv_game.setTextSize(18);
                    v_game.setVisibility(View.VISIBLE);
                    vp.setCurrentItem(1);

                    SpannableString spanString = new SpannableString("APP\u63a8\u5e7f");
                    StyleSpan span = new StyleSpan(Typeface.NORMAL);
                    spanString.setSpan(span, 0, spanString.length(), Spannable.SPAN_COMPOSING);
                    tv_gameBox.setText(spanString);

                    SpannableString spanString01 = new SpannableString("\u6e38\u620f\u63a8\u5e7f");
                    StyleSpan span01 = new StyleSpan(Typeface.BOLD);
                    spanString01.setSpan(span01, 0, spanString01.length(), Spannable.SPAN_COMPOSING);
                    tv_game.setText(spanString01);
                }
                break;
        }
    }
}
