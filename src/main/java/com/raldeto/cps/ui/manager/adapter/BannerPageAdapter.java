/*
 * Pages through notices in a ViewPager-style banner. setList swaps in the data, and
 * instantiateItem inflates a fresh card for each page. That card shows the title, the content
 * rendered from HTML markup and the creation date, and a tap opens NoticeDetailActivity for that
 * notice. The inflated view is itself the page key, which isViewFromObject and destroyItem depend
 * on.
 */
package com.raldeto.cps.ui.manager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gznb.common.commonutils.TimeUtil;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.NoticeInfo;
import com.raldeto.cps.ui.manager.activity.NoticeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class BannerPageAdapter extends PagerAdapter {

    Context mContext;

    private List<NoticeInfo.ListBean> list;

    public BannerPageAdapter(Context mContext) {
        this.mContext = mContext;
        this.list = new ArrayList<>();
    }

    /**
     * After this call the adapter holds the caller's list object itself, so later changes to that
     * list change what getCount reports.
     */
    public void setList(List<NoticeInfo.ListBean> list) {
        this.list.clear();
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view as its key, so identity comparison is enough to
        // match a page to its view.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not cached; each is rebuilt by instantiateItem when it is needed again.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final NoticeInfo.ListBean itemModel =  list.get(position);
        Holder holder = new BannerPageAdapter.Holder();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_wall_view, null);
        holder.initView(itemView);

        itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                NoticeDetailActivity.startAction(mContext, itemModel.getId());
            }
        });

        // Backgrounds alternate by position: 0, 2, 4 use the first drawable and 1, 3, 5 the
        // second.
        holder.message_bg.setBackgroundResource(position % 2 == 0? R.drawable.message_bg1 : R.drawable.message_bg2);
        holder.notice_title.setText(itemModel.getTitle());
        holder.notice_content.setText(Html.fromHtml(itemModel.getContent()));
        // The creation time is in seconds and is multiplied by 1000 for milliseconds, e.g.
        // "1600000000" becomes 1600000000000; a missing or non-numeric value throws.
        holder.notice_time.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD2, Long.decode(itemModel.getCreateTime()) * 1000));

        // The view must be added to the container before it is returned, or the pager would have
        // nothing to display for this position.
        container.addView(itemView);
        return itemView;
    }

    class Holder {
        private TextView notice_title,notice_content, notice_time;
        private LinearLayout message_bg;

        void initView(View convertView) {
            message_bg = (LinearLayout) convertView.findViewById(R.id.message_bg);
            notice_title = (TextView) convertView.findViewById(R.id.notice_title);
            notice_content = (TextView) convertView.findViewById(R.id.notice_content);
            notice_time = (TextView) convertView.findViewById(R.id.notice_time);
        }
    }

}
