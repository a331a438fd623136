/*
 * Shows the details page for a single game and lets the user share it or copy its download links.
 * The game id and a list item arrive as intent extras, and the item decides which download buttons
 * are shown. initView hands the id to the presenter, which answers through getGameDetailSuccess or
 * getGameDetailFail. On success the stored GameDetailInfo is rendered by showView, which fills the
 * header, tags, welfare labels, screenshot strip and three inner list adapters. After that,
 * onViewClicked switches tabs, expands or collapses text sections, and reads gameDetailInfo and
 * itemGame for sharing and link copying.
 */
package com.raldeto.cps.ui.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.base.BaseAdapter;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.ImageLoaderUtils;
import com.gznb.common.commonutils.StringUtil;
import com.gznb.common.commonutils.TimeUtil;
import com.gznb.common.commonwidget.OnNoDoubleItemClickListener;
import com.lidroid.xutils.util.LogUtils;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.GameDetailInfo;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.ui.manager.contract.GameDetailContract;
import com.raldeto.cps.ui.manager.presenter.GameDetailPresenter;
import com.raldeto.cps.util.AppBarStateChangeListener;
import com.raldeto.cps.widget.HorizontalView;

import java.util.ArrayList;
import java.util.List;

public class GameDetailActivity extends BaseActivity<GameDetailPresenter> implements GameDetailContract.View {

    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.picsListView)
    HorizontalView picsListView;
    @BindView(R.id.dis_tag)
    TextView disTag;
    @BindView(R.id.dis_dis_tag)
    TextView disDisTag;
    @BindView(R.id.game_icon)
    ImageView gameIcon;
    @BindView(R.id.game_name)
    TextView gameName;
    @BindView(R.id.game_intro)
    TextView gameIntro;
    @BindView(R.id.game_info_parent)
    RelativeLayout gameInfoParent;
    @BindView(R.id.kaifu_info_parent)
    RelativeLayout kaifuInfoParent;
    @BindView(R.id.welfare_parent)
    LinearLayout welfareParent;
    @BindView(R.id.ll_fenxiang)
    LinearLayout ll_fenxiang;
    //游戏简介项目
    @BindView(R.id.desc_open_parent)
    LinearLayout descOpenParent;
    @BindView(R.id.game_intro_content_parent)
    LinearLayout gameIntroContentParent;
    @BindView(R.id.desc_close_parent)
    LinearLayout descCloseParent;
    @BindView(R.id.game_intro_content_text)
    TextView gameIntroContentText;
    //特色介绍项目
    @BindView(R.id.tsjs_parent)
    LinearLayout tsjsParent;
    @BindView(R.id.feature_text)
    TextView featureText;
    @BindView(R.id.feature_open_parent)
    LinearLayout featureOpenParent;
    @BindView(R.id.feature_parent)
    LinearLayout featureParent;
    @BindView(R.id.feature_close_parent)
    LinearLayout featureCloseParent;
    //返利方式项目
    @BindView(R.id.fanli_open_parent)
    LinearLayout fanliOpenParent;
    @BindView(R.id.fanli_content_text)
    TextView fanliContentText;
    @BindView(R.id.fanli_parent)
    LinearLayout fanliParent;
    @BindView(R.id.fanli_close_parent)
    LinearLayout fanliCloseParent;
    //VIP项目
    @BindView(R.id.vip_open_parent)
    LinearLayout vipOpenParent;
    @BindView(R.id.vip_content_text)
    TextView vipContentText;
    @BindView(R.id.vip_parent)
    LinearLayout vipParent;
    @BindView(R.id.vip_close_parent)
    LinearLayout vipCloseParent;
    //游戏开服
    @BindView(R.id.game_inro_text)
    TextView gameInroText;
    @BindView(R.id.choose_game_info)
    View chooseGameInfo;
    @BindView(R.id.kaifu_text)
    TextView kaifuText;
    @BindView(R.id.choose_kaifu)
    View chooseKaifu;
    @BindView(R.id.game_kaifu_listview)
    ListView gameKFListView;
    @BindView(R.id.game_activity_listview)
    ListView gameActListView;
    //无数据页
    @BindView(R.id.no_data_view)
    LinearLayout noDataView;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.b_parent)
    LinearLayout bParent;
    @BindView(R.id.full_parent_view)
    RelativeLayout fullParentView;
    //开服adapter
    KaifuAdapter kaifuAdapter;
    //游戏详情
    GameDetailInfo gameDetailInfo;
    /**
     * Id sent to the presenter; starts as an empty string and is replaced by the "gameId" extra in
     * initView.
     */
    private String gameId = "";
    //标题栏
    @BindView(R.id.back_img)
    TextView back_img;
    @BindView(R.id.title_text)
    TextView titleText;
    //标题栏布局
    @BindView(R.id.title_view_parent)
    RelativeLayout titleParent;
    //分享
    @BindView(R.id.bt_fenxiang)
    Button bt_fenxiang;
    @BindView(R.id.act_title)
    TextView actTitle;
    @BindView(R.id.act_view)
    View actView;
    /**
     * List entry passed in by the caller. It is the only source for the device type and the two
     * download URLs, so those buttons do nothing when it is null.
     */
    GameInfo.ListBean itemGame;
    @BindView(R.id.android_btn)
    Button androidBtn;
    @BindView(R.id.ios_btn)
    Button iosBtn;
    //游戏评论
    Pagination commentPagination;
    ViewPager pager;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity Context start this screen.
     * FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance in the task by clearing the activities
     * above it. The item must be Serializable because initView reads it back with
     * getSerializableExtra.
     */
    public static void startAction(Context mContext, String gameId, String gameName, GameInfo.ListBean item) {
        Intent intent = new Intent(mContext, GameDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("gameId", gameId);
        intent.putExtra("gameName", gameName);
        intent.putExtra("item", item);
        mContext.startActivity(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect before returning the layout for the base
        // class to inflate.
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        return R.layout.act_game_detail;
    }

    @Override
    public void initView() {
        gameId = getIntent().getStringExtra("gameId");
        itemGame = (GameInfo.ListBean) getIntent().getSerializableExtra("item");
        // Device type 0 shows both download buttons, 1 only Android and 2 only iOS. Any other
        // value, or a missing item, leaves the buttons as the layout declares them.
        if (itemGame != null) {
            switch (itemGame.getDeviceType()) {
                case 0:
                    androidBtn.setVisibility(View.VISIBLE);
                    iosBtn.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    androidBtn.setVisibility(View.VISIBLE);
                    iosBtn.setVisibility(View.GONE);
                    break;
                case 2:
                    androidBtn.setVisibility(View.GONE);
                    iosBtn.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // The request is sent before the collapse listener is attached. The listener only changes
        // the title bar, so this order does not affect loading.
        loadData();
        //监听AppBarLayout 展开状态
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded and in-between states both hide the title over a transparent bar. Only
                // the fully collapsed state shows the title on a white background, so the title
                // never overlaps the large header.
                if (state == State.EXPANDED) {
                    LogUtils.e("appBar 展开状态");
                    titleText.setVisibility(View.GONE);
                    titleParent.setBackgroundColor(getResources().getColor(R.color.transparent));
                } else if (state == State.COLLAPSED) {
                    LogUtils.e("appBar 折叠状态");
                    titleText.setVisibility(View.VISIBLE);
                    titleParent.setBackgroundColor(getResources().getColor(R.color.white));
                } else {
                    LogUtils.e("appBar 中间状态");
                    titleText.setVisibility(View.GONE);
                    titleParent.setBackgroundColor(getResources().getColor(R.color.transparent));
                }
            }
        });
    }

    //加载游戏详情
    private void loadData() {
        // The content stays hidden until showView makes it visible, so a failed load never shows
        // an empty page.
        fullParentView.setVisibility(View.GONE);
        // mutate() gives this view its own drawable state, so the alpha of 150 out of 255 does not
        // change other views that share the same background resource.
        fullParentView.getBackground().mutate().setAlpha(150);
        mPresenter.getGameDetail(gameId);
    }

    //加载游戏详情
    @Override
    public void getGameDetailSuccess(GameDetailInfo info) {
        // Stored in a field because the share clicks and the screenshot click read it again later.
        gameDetailInfo = info;
        showView();
    }

    //加载游戏详情失败（关闭当前页）
    @Override
    public void getGameDetailFail() {
        // A failed detail request closes the page instead of showing partial data.
        finish();
    }

    private void showView() {
        // With a null result nothing is shown and fullParentView stays hidden. gameInfo itself is
        // used without a null check.
        if (gameDetailInfo != null) {
            fullParentView.setVisibility(View.VISIBLE);
            GameDetailInfo.GameInfoBean gameInfo = gameDetailInfo.getGame_info();
            // Species type 1 shows the plain "BT" tag. Type 2 shows the discount tag. Type 3 shows
            // "H5" when the discount equals 1, otherwise the discount tag. Other types leave both
            // tags as they are.
            switch (gameInfo.getGame_species_type()) {
                case 1:
                    disTag.setText("BT");
                    disTag.setVisibility(View.VISIBLE);
                    disDisTag.setVisibility(View.GONE);
                    break;
                case 2:
                    // The text is the discount multiplied by ten with the 折 suffix added.
                    disDisTag.setText(gameInfo.getDiscount() * 10 + "折");
                    disTag.setVisibility(View.GONE);
                    disDisTag.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    if (gameInfo.getDiscount() == 1) {
                        disTag.setText("H5");
                        disTag.setVisibility(View.VISIBLE);
                        disDisTag.setVisibility(View.GONE);
                    } else {
                        disDisTag.setText(gameInfo.getDiscount() * 10 + "折");
                        disTag.setVisibility(View.GONE);
                        disDisTag.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
            // Rounded thumbnail, with game_icon_default used as the placeholder. The name is set
            // both in the collapsing header and in the title bar that appears when collapsed.
            ImageLoaderUtils.displayCorners(mContext, gameIcon, gameInfo.getGame_image().getThumb(), R.drawable.game_icon_default);
            titleText.setText(gameInfo.getGame_name());
            gameName.setText(gameInfo.getGame_name());    //游戏名称

            gameIntroContentText.setText(gameInfo.getGame_introduce());  //游戏简介

            // The three feature entries are read by fixed position: 0 is features, 1 is rebates, 2
            // is VIP. With fewer than three entries, the block stops at the exception. The
            // activity list is then never bound, while the
            // tags, server list and welfare below still run.
            try {
                String featureContent = gameDetailInfo.getGame_info().getGame_feature_list().get(0).getContent();
                String fanliContent = gameDetailInfo.getGame_info().getGame_feature_list().get(1).getContent();
                String vipContent = gameDetailInfo.getGame_info().getGame_feature_list().get(2).getContent();

                // The whole feature/rebate section is hidden only when both texts are empty. VIP
                // content is not part of this test.
                if (StringUtil.isEmpty(featureContent) && StringUtil.isEmpty(fanliContent)) {
                    tsjsParent.setVisibility(View.GONE);
                }
                //游戏特色
                if (!StringUtil.isEmpty(featureContent)) {
                    featureText.setText(featureContent);
                } else {
                    featureParent.setVisibility(View.GONE);
                    featureCloseParent.setVisibility(View.GONE);
                    featureOpenParent.setVisibility(View.GONE);
                }
                //返利方式
                if (!StringUtil.isEmpty(fanliContent)) {
                    fanliContentText.setText(fanliContent);
                } else {
                    fanliParent.setVisibility(View.GONE);
                    fanliOpenParent.setVisibility(View.GONE);
                    fanliCloseParent.setVisibility(View.GONE);
                }
                //游戏活动
                List<GameDetailInfo.GameInfoBean.ActivityListBean> activityList = gameDetailInfo.getGame_info().getGame_activity();

                // VIP content is not shown in its own section here. Instead it becomes a synthetic
                // activity entry titled 《name》VIP表, placed at the end of the activity list.
                if (!StringUtil.isEmpty(vipContent)) {
                    String title = "《" + gameDetailInfo.getGame_info().getGame_name() + "》VIP表";
                    GameDetailInfo.GameInfoBean.ActivityListBean vipItem = new GameDetailInfo.GameInfoBean.ActivityListBean(title, "0", "", "VIP表", vipContent);
                    // A null activity list is replaced by a new one so the VIP entry still gets
                    // shown. A non-null list is changed in place, so the VIP entry is added to the
                    // list held by gameInfo.
                    if (activityList == null) {
                        activityList = new ArrayList<>();
                    }
                    activityList.add(vipItem);
                }

                // Binds the list only when it has entries, otherwise hides the activity title and
                // divider. setListViewHeightBasedOnChildren sizes the ListView to its rows, since
                // it sits inside scrolling content.
                if (activityList != null && activityList.size() > 0) {
                    ActivityAdapter actAdapter = new ActivityAdapter(mContext, activityList);
                    gameActListView.setAdapter(actAdapter);
                    StringUtil.setListViewHeightBasedOnChildren(gameActListView);
                    gameActListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            GameDetailInfo.GameInfoBean.ActivityListBean item = (GameDetailInfo.GameInfoBean.ActivityListBean) actAdapter.getItem(i);
                            // A tapped row, including the synthetic VIP row, opens
                            // NewsDetailActivity with that row's id, title and content.
                            NewsDetailActivity.startAction(mContext, item.getNewid(), item.getTitle(), item.getContent());
                        }
                    });
                } else {
                    actView.setVisibility(View.GONE);
                    actTitle.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            /**
             *游戏标签
             */

            List<GameDetailInfo.GameInfoBean.GameClassifyNameBean> classifyList = gameInfo.getGame_classify_name();
            // Builds one summary line: each tag name followed by a space, then for species types
            // other than 3 a " · " separator, the download count with 次下载, and the Android size.
            // Example: tags RPG and Card, count 100, size 50M give "RPG Card  · 100次下载 · 50M".
            StringBuffer info = new StringBuffer();
            if (classifyList != null && classifyList.size() > 0) {
                for (int i = 0, size = classifyList.size(); i < size; i++) {
                    info.append(classifyList.get(i).getTagname() + " ");
                }
            }
            // For type 3 no download or size text is added. Only type 3 with no tags can leave the
            // builder with no characters.
            if (gameInfo.getGame_species_type() != 3) {
                info.append(" · ");
                info.append(StringUtil.isEmpty(gameInfo.getGame_download_num()) ? "" : (gameInfo.getGame_download_num() + "次下载"));
                info.append(StringUtil.isEmpty(gameInfo.getGame_size().getAndroid_size()) ? "" : (" · " + gameInfo.getGame_size().getAndroid_size()));
            }
            if (StringUtil.isEmpty(info.toString())) {
                gameIntro.setVisibility(View.GONE);
            } else {
                gameIntro.setText(info.toString());
                gameIntro.setVisibility(View.VISIBLE);
            }

            // The server-opening adapter is always created, even for a null or empty list, because
            // the server tab click later reads its count through gameKFListView.getAdapter().
            List<GameDetailInfo.GameInfoBean.KaifuInfoBean> kaifuList = gameInfo.getKaifu_info();
            kaifuAdapter = new KaifuAdapter(mContext, kaifuList);
            gameKFListView.setAdapter(kaifuAdapter);
            StringUtil.setListViewHeightBasedOnChildren(gameKFListView);
            //福利
            String gameDesc = gameInfo.getGame_desc();
            // Splits the welfare text on a literal plus sign (escaped because split takes a
            // regex). "A+B+C" gives three labels, and a text without a plus becomes one label.
            String[] descs = gameDesc.split("\\+");
            if (descs != null && descs.length > 1) {
                welfareParent.removeAllViews();
                for (int m = 0, size = descs.length; m < size; m++) {
                    TextView gameDescName = new TextView(mContext);
                    LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    gameDescName.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                    nameParams.setMargins(0, 0, DisplayUtil.dip2px(2), 0);
                    gameDescName.setLayoutParams(nameParams);
                    gameDescName.setSingleLine(true);
                    gameDescName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(10));
                    gameDescName.setText(descs[m]);
                    // The first label gets a different background from the rest. All labels use
                    // white text, a small padding and a 2 dip right margin so they line up in a
                    // row.
                    if (m == 0) {
                        gameDescName.setBackgroundColor(Color.parseColor("#FAA520"));
                        gameDescName.setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        gameDescName.setBackgroundColor(Color.parseColor("#00D280"));
                        gameDescName.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                    welfareParent.addView(gameDescName);
                }
            } else if (!StringUtil.isEmpty(gameDesc)) {
                // Single-label case: no right margin, and a slightly larger 11 dip text size than
                // the multi-label case.
                TextView gameDescName = new TextView(mContext);
                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                gameDescName.setPadding(DisplayUtil.dip2px(3), DisplayUtil.dip2px(1), DisplayUtil.dip2px(3), DisplayUtil.dip2px(1));
                gameDescName.setLayoutParams(nameParams);

                gameDescName.setSingleLine(true);
                gameDescName.setBackgroundColor(Color.parseColor("#00D280"));
                gameDescName.setTextSize(TypedValue.COMPLEX_UNIT_PX, DisplayUtil.dip2px(11));
                gameDescName.setText(gameDesc);
                gameDescName.setTextColor(Color.parseColor("#FFFFFF"));
                welfareParent.removeAllViews();
                welfareParent.addView(gameDescName);
            }
            //图片列表
            final List<String> urlList = gameInfo.getGame_ur_list();
            // The screenshot strip is bound only when URLs exist. 133 is passed to
            // HorizontalView.setAdapter together with the adapter.
            if (urlList != null && urlList.size() > 0) {
                PicAdapter picAdapter = new PicAdapter(mContext, urlList);
                picsListView.setAdapter(133, picAdapter);
                picsListView.setOnItemClickListener(new OnNoDoubleItemClickListener() {
                    @Override
                    protected void onNoDoubleClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Opens the full-screen viewer at the tapped index.
                        // OnNoDoubleItemClickListener is used to filter out rapid repeated taps.
                        PhotosShowActivity.startAction(mContext, (ArrayList<String>) urlList, i, gameDetailInfo.getGame_info().getGame_name());
                    }
                });
            }

        }

    }

    /**
     * One handler for every clickable header, toggle, button and share entry. The ids listed in
     * the annotation must match the cases below.
     */
    @OnClick({R.id.game_info_parent, R.id.bt_fenxiang, R.id.android_btn, R.id.ios_btn, R.id.desc_open_parent, R.id.desc_close_parent, R.id.kaifu_info_parent, R.id.feature_open_parent, R.id.feature_close_parent, R.id.fanli_open_parent, R.id.fanli_close_parent, R.id.vip_open_parent, R.id.vip_close_parent, R.id.back_img, R.id.ll_fenxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.game_info_parent:
                // Game-info tab: moves the underline to this tab, shows the intro content, hides
                // the server list and empty view, and swaps the two tab text colors.
                chooseGameInfo.setVisibility(View.VISIBLE);
                chooseKaifu.setVisibility(View.INVISIBLE);
                gameIntroContentParent.setVisibility(View.VISIBLE);
                gameKFListView.setVisibility(View.GONE);
                noDataView.setVisibility(View.GONE);
                gameInroText.setTextColor(getResources().getColor(R.color.color_5));
                kaifuText.setTextColor(getResources().getColor(R.color.color_11));
                break;
            case R.id.kaifu_info_parent:
                chooseGameInfo.setVisibility(View.INVISIBLE);
                chooseKaifu.setVisibility(View.VISIBLE);
                gameIntroContentParent.setVisibility(View.GONE);

                // Server tab: shows the list when the adapter has rows, otherwise the no-data
                // view. If showView has not run yet, the ListView has no adapter.
                if (gameKFListView.getAdapter().getCount() > 0) {
                    gameKFListView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                } else {
                    noDataView.setVisibility(View.VISIBLE);
                }

                gameInroText.setTextColor(getResources().getColor(R.color.color_11));
                kaifuText.setTextColor(getResources().getColor(R.color.color_5));

                break;
            case R.id.desc_open_parent:
                // Expanding raises the line limit from 4 to 100 and swaps the open control for the
                // close control. The feature, rebate and VIP toggles below follow the same 4/100
                // pattern.
                gameIntroContentText.setMaxLines(100);
                descOpenParent.setVisibility(View.GONE);
                descCloseParent.setVisibility(View.VISIBLE);
                break;
            case R.id.desc_close_parent:
                gameIntroContentText.setMaxLines(4);
                descOpenParent.setVisibility(View.VISIBLE);
                descCloseParent.setVisibility(View.GONE);
                break;
            case R.id.feature_open_parent:
                featureText.setMaxLines(100);
                featureOpenParent.setVisibility(View.GONE);
                featureCloseParent.setVisibility(View.VISIBLE);
                break;
            case R.id.feature_close_parent:
                featureText.setMaxLines(4);
                featureOpenParent.setVisibility(View.VISIBLE);
                featureCloseParent.setVisibility(View.GONE);
                break;
            case R.id.fanli_open_parent:
                fanliContentText.setMaxLines(100);
                fanliOpenParent.setVisibility(View.GONE);
                fanliCloseParent.setVisibility(View.VISIBLE);
                break;
            case R.id.fanli_close_parent:
                fanliContentText.setMaxLines(4);
                fanliOpenParent.setVisibility(View.VISIBLE);
                fanliCloseParent.setVisibility(View.GONE);
                break;
            case R.id.vip_open_parent:
                vipContentText.setMaxLines(100);
                vipOpenParent.setVisibility(View.GONE);
                vipCloseParent.setVisibility(View.VISIBLE);
                break;
            case R.id.vip_close_parent:
                vipContentText.setMaxLines(4);
                vipOpenParent.setVisibility(View.VISIBLE);
                vipCloseParent.setVisibility(View.GONE);
                break;
            case R.id.back_img:
                finish();
                break;
            case R.id.ll_fenxiang:
                // Both share entries open the share screen with the game's own id and name from
                // gameDetailInfo, so they depend on the detail having loaded.
                ShareGameActivity.startAction(mContext, gameDetailInfo.getGame_info().getRaldeto_gameid(), gameDetailInfo.getGame_info().getGame_name());
                break;
            case R.id.android_btn:
                // Copies the Android link with StringUtil.copyContent and shows a toast saying it
                // was copied. Nothing happens when the item or its URL is missing. The iOS case
                // mirrors this.
                if (itemGame != null && !StringUtil.isEmpty(itemGame.getAndroidDownUrl())) {
                    StringUtil.copyContent(mContext, itemGame.getAndroidDownUrl());
                    showShortToast(itemGame.getGameName() + "安卓版链接已复制，快快分享给你的小伙伴们哦！");
                }
                break;
            case R.id.ios_btn:
                if (itemGame != null && !StringUtil.isEmpty(itemGame.getIosDownUrl())) {
                    StringUtil.copyContent(mContext, itemGame.getIosDownUrl());
                    showShortToast(itemGame.getGameName() + "苹果版链接已复制，快快分享给你的小伙伴们哦！");
                }
                break;
            case R.id.bt_fenxiang:
                ShareGameActivity.startAction(mContext, gameDetailInfo.getGame_info().getRaldeto_gameid(), gameDetailInfo.getGame_info().getGame_name());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Adapter for the screenshot strip, holding the URL list it was given rather than a copy. Each
     * getView call inflates a new cover view and loads the URL into it with rounded corners and
     * center-crop.
     */
    public class PicAdapter extends BaseAdapter {


        private List<String> modelList;

        public PicAdapter(Context context, List<String> modelList) {
            super(context);
            this.modelList = modelList;
            notifyDataSetChanged();
        }


        /**
         * Calls super.removeItem first, then removes from modelList, which is what getCount and
         * getItem read. The clear and add methods follow the same pattern of changing modelList
         * and then notifying.
         */
        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }


        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }


        public void addData(List<String> monomerModels) {
            modelList.addAll(monomerModels);
            notifyDataSetChanged();
        }


        /**
         * Replaces the contents: clearData empties the list first, then the new models are added,
         * so earlier entries never stay behind.
         */
        public void addAllData(List<String> monomerModels) {
            clearData();
            modelList.addAll(monomerModels);
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return modelList.size();
        }


        @Override
        public Object getItem(int i) {
            return modelList.get(i);
        }


        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder storeHolder = new Holder();
            View itemView = layoutInflater.inflate(R.layout.item_cover, null);
            storeHolder.initView(itemView);
            String itemModel = modelList.get(i);
            ImageLoaderUtils.displayCorners(mContext, storeHolder.imageView, itemModel, R.drawable.game_icon_default);
            storeHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return itemView;
        }

        class Holder {
            private ImageView imageView;

            void initView(View view) {
                imageView = (ImageView) view.findViewById(R.id.image_cover);
            }
        }
    }

    /**
     * Adapter for server-opening rows. modelList is the list currently displayed, and allList is
     * the source that setShowAll trims from.
     */
    public class KaifuAdapter extends BaseAdapter {


        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList;
        private List<GameDetailInfo.GameInfoBean.KaifuInfoBean> allList;
        private boolean isShowAll = false;

        public KaifuAdapter(Context context, List<GameDetailInfo.GameInfoBean.KaifuInfoBean> modelList) {
            super(context);
            this.modelList = modelList;


            notifyDataSetChanged();
        }

        /**
         * With isShow false and more than two entries in allList, modelList becomes a subList view
         * of the first two. In every other case it becomes allList itself.
         */
        public void setShowAll(boolean isShow) {
            isShowAll = isShow;
            if (!isShowAll && allList != null && allList.size() > 2) {
                modelList = allList.subList(0, 2);
            } else {
                modelList = allList;
            }

            notifyDataSetChanged();
        }


        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }


        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }


        public void addData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> monomerModels) {
            modelList.addAll(monomerModels);
            notifyDataSetChanged();
        }


        public void addAllData(List<GameDetailInfo.GameInfoBean.KaifuInfoBean> monomerModels) {
            clearData();
            modelList.addAll(monomerModels);
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return modelList.size();
        }


        @Override
        public Object getItem(int i) {
            return modelList.get(i);
        }


        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycles row views through the tag Holder, so every field set below must be set on
            // each call to overwrite the previous row's values.
            Holder storeHolder = null;
            if (view == null) {
                storeHolder = new Holder();
                view = layoutInflater.inflate(R.layout.item_game_new_kaifu, null);
                storeHolder.initView(view);
                view.setTag(storeHolder);
            } else {
                storeHolder = (Holder) view.getTag();
            }

            GameDetailInfo.GameInfoBean.KaifuInfoBean itemModel = modelList.get(i);
            storeHolder.kf_name.setText(itemModel.getKaifuname());

            // Start time is a numeric string in seconds, converted to milliseconds by ×1000. For
            // example "3600" becomes 3,600,000. Long.decode also accepts 0x hex and leading-zero
            // octal forms.
            Long startTime = Long.decode(itemModel.getStarttime()) * 1000;
            // A zero start time hides the status button. Otherwise the date is shown in
            // month-day-hour-minute form.
            if (startTime != 0) {
                storeHolder.kf_hint_btn.setVisibility(View.VISIBLE);
                storeHolder.kf_date.setText(TimeUtil.formatData(TimeUtil.dateFormatMDHM, startTime));
                // A start time at or before now gives a grey, non-clickable 已开服 button. A future
                // time gives a clickable 未开服 button in the theme color.
                if (startTime <= System.currentTimeMillis()) {
                    storeHolder.kf_hint_btn.setClickable(false);
                    storeHolder.kf_hint_btn.setBackgroundColor(getResources().getColor(R.color.btn_gray_color));
                    storeHolder.kf_hint_btn.setText("已开服");
                } else {
                    storeHolder.kf_hint_btn.setClickable(true);
                    storeHolder.kf_hint_btn.setBackgroundColor(getResources().getColor(R.color.color_5));
                    storeHolder.kf_hint_btn.setText("未开服");
                }
            } else {
                storeHolder.kf_hint_btn.setVisibility(View.GONE);
            }


            return view;
        }

        class Holder {
            private TextView kf_date, kf_name;
            private Button kf_hint_btn;

            void initView(View view) {
                kf_date = (TextView) view.findViewById(R.id.kf_date);
                kf_name = (TextView) view.findViewById(R.id.kf_name);
                kf_hint_btn = (Button) view.findViewById(R.id.kf_hint_btn);

            }
        }
    }

    /**
     * Adapter for the activity rows, including the synthetic VIP entry. Clicks are handled by the
     * listener set in showView, not here.
     */
    public class ActivityAdapter extends BaseAdapter {


        private List<GameDetailInfo.GameInfoBean.ActivityListBean> modelList;

        public ActivityAdapter(Context context, List<GameDetailInfo.GameInfoBean.ActivityListBean> modelList) {
            super(context);
            this.modelList = modelList;
            notifyDataSetChanged();
        }


        public void removeItem(int position) {
            super.removeItem(position);
            modelList.remove(position);
            notifyDataSetChanged();
        }


        public void clearData() {
            super.clearData();
            modelList.clear();
            notifyDataSetChanged();
        }


        public void addData(List<GameDetailInfo.GameInfoBean.ActivityListBean> monomerModels) {
            modelList.addAll(monomerModels);
            notifyDataSetChanged();
        }


        public void addAllData(List<GameDetailInfo.GameInfoBean.ActivityListBean> monomerModels) {
            clearData();
            modelList.addAll(monomerModels);
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return modelList.size();
        }


        @Override
        public Object getItem(int i) {
            return modelList.get(i);
        }


        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder storeHolder = null;
            if (view == null) {
                storeHolder = new Holder();
                view = layoutInflater.inflate(R.layout.item_game_activity, null);
                storeHolder.initView(view);
                view.setTag(storeHolder);
            } else {
                storeHolder = (Holder) view.getTag();
            }

            GameDetailInfo.GameInfoBean.ActivityListBean itemModel = modelList.get(i);
            // An empty hint falls back to the label 活动, so every row shows some category text.
            if (!StringUtil.isEmpty(itemModel.getHint())) {
                storeHolder.activity_hint.setText(itemModel.getHint());
            } else {
                storeHolder.activity_hint.setText("活动");
            }

            storeHolder.activity_name.setText(itemModel.getTitle());

            // The date is formatted only when dateLine is non-empty and not "0". It is read as
            // seconds, multiplied by 1000 and shown as year-month-day.
            if (!StringUtil.isEmpty(itemModel.getDateLine()) && !"0".equals(itemModel.getDateLine())) {
                storeHolder.activity_date.setText(TimeUtil.formatData(TimeUtil.dateFormatYMD, Long.decode(itemModel.getDateLine()) * 1000));
            }

            return view;
        }

        class Holder {
            private TextView activity_name, activity_hint, activity_date;

            void initView(View view) {
                activity_hint = (TextView) view.findViewById(R.id.activity_hint);
                activity_name = (TextView) view.findViewById(R.id.activity_name);
                activity_date = (TextView) view.findViewById(R.id.activity_date);

            }
        }
    }

}
