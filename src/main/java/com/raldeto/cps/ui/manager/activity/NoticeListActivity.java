/*
 * Shows promotion notices split into categories, with a horizontal category strip above a
 * swipeable pager that holds one notice list per category. Categories are fetched asynchronously
 * in initView. The strip is filled and the pager built only when that callback arrives, so
 * messageTypeList and fragmentList stay null until then. Strip and pager are kept in step both
 * ways: tapping a category moves the pager, and swiping the pager updates the adapter's current
 * category id. A title-bar button marks messages read and then refreshes every page.
 */
package com.raldeto.cps.ui.manager.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.gznb.common.commonwidget.ViewPagerFixed;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.MessageTypeInfo;
import com.raldeto.cps.interfaces.CommonCallBack;
import com.raldeto.cps.interfaces.MessageTypeCallBack;
import com.raldeto.cps.ui.manager.adapter.ClassifyAdapter;
import com.raldeto.cps.ui.manager.adapter.FragmentAdapter;
import com.raldeto.cps.ui.manager.fragment.NoticeListFragment;
import com.raldeto.cps.util.DataRequestUtil;
import com.raldeto.cps.widget.HorizontalView;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广公告
 */
public class NoticeListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.classifyListView)
    HorizontalView classifyListView;
    @BindView(R.id.viewPage)
    ViewPagerFixed viewPage;
    ClassifyAdapter classifyAdapter;
    /**
     * Category list from the server; index i here is also pager position i, because initViewPage
     * builds one page per entry in the same order.
     */
    List<MessageTypeInfo> messageTypeList;
    /**
     * Holds only NoticeListFragment instances, which the read-all callback relies on when it casts
     * each entry.
     */
    List<Fragment> fragmentList;
    FragmentAdapter fragmentAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.act_notice_list;
    }

    @Override
    public void initView() {
        classifyAdapter = new ClassifyAdapter(mContext);
        showTitle("推广公告", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                NoticeListActivity.this.finish();
            }
        });

        //获取分类
        DataRequestUtil.getInstance(mContext).getMessageTypes(new MessageTypeCallBack() {
            @Override
            public void getCallBack(List<MessageTypeInfo> messageTypeInfos) {
                // The pager can only be built after this arrives, since initViewPage reads
                // messageTypeList to decide how many pages to create.
                messageTypeList = messageTypeInfos;
                classifyAdapter.addAllData(messageTypeInfos);
                // Passes 35dp, converted to pixels for the current screen density, together with
                // the filled adapter.
                classifyListView.setAdapter(DisplayUtil.dip2px(35), classifyAdapter);
                initViewPage();
            }
        });

        classifyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Strip position is used directly as the pager index; e.g. tapping the third
                // category (i = 2) shows the third fragment, whose type is messageTypeList.get(2).
                viewPage.setCurrentItem(i);

                classifyListView.setSelect(i);
                MessageTypeInfo itemModel = (MessageTypeInfo) classifyAdapter.getItem(i);
                classifyAdapter.setCurrentClassifyId(itemModel.getId());
            }
        });

        showRightBtn("一键已读", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequestUtil.getInstance(mContext).opetateMessageById(true, 1, "", 1, new CommonCallBack() {
                    @Override
                    public void getCallBack() {
                        // If the read-all reply comes back before the categories have loaded,
                        // fragmentList is still null and nothing is refreshed.
                        if (fragmentList != null && fragmentList.size() > 0){
                            for (int i = 0; i < fragmentList.size(); i++) {
                                NoticeListFragment fragment = (NoticeListFragment) fragmentList.get(i);
                                fragment.refreshData();
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Creates one NoticeListFragment per category, tagged with that category's id, and attaches
     * them to the pager; with a null or empty category list no adapter or page listener is set.
     */
    private void initViewPage(){
        fragmentList = new ArrayList<>();
        if (messageTypeList != null && messageTypeList.size() > 0){
            int size = messageTypeList.size();
            for (int i = 0; i < size ; i++) {
                NoticeListFragment noticeListFragment = new NoticeListFragment();
                noticeListFragment.setCurrentType(messageTypeList.get(i).getId());
                fragmentList.add(noticeListFragment);
            }

            fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
            viewPage.setAdapter(fragmentAdapter);
            viewPage.setOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the highlighted category in step with swipes; position maps straight into
        // messageTypeList because the pages were created in that order.
        classifyAdapter.setCurrentClassifyId(messageTypeList.get(position).getId());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
