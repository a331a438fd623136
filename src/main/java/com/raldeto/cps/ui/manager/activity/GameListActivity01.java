/*
 * Shows a paged, filterable game list with a horizontal strip of rebate games above it. A tap on a
 * game either opens its detail page or hands the game back to the calling screen. initView reads
 * the "type" extra, builds the list and the device-type popup, then asks the presenter for page
 * one and for the tag list. Every filter change (device type, area or category, keywords) clears
 * adapterGame, sets pagination.page to 1 and calls loadData. loadData sends codeArea, deviceType,
 * codeClass and keywords to the presenter, whose answers arrive in getMessagesSuccess or
 * getMessagesFail.
 */
package com.raldeto.cps.ui.manager.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gznb.common.base.BaseActivity;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonutils.KeyBordUtil;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.GameTagInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.interfaces.OnCallBackListener;
import com.raldeto.cps.ui.manager.adapter.GameAdapter;
import com.raldeto.cps.ui.manager.adapter.GameListReplenishmentAreaAdapter;
import com.raldeto.cps.ui.manager.adapter.SelectGameTypeAdapter;
import com.raldeto.cps.ui.manager.contract.GameContract;
import com.raldeto.cps.ui.manager.presenter.GamePresenter;
import com.raldeto.cps.widget.FullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏列表
 */

public class GameListActivity01 extends BaseActivity<GamePresenter>
        implements AdapterView.OnItemClickListener, GameContract.View, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Used by both selectEquipmentType and selectGameTypeNew; each call replaces it with a new
     * PopupWindow, and the item handlers dismiss whichever one is current.
     */
    PopupWindow popSelectEquipmentType;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_equipmentType)
    TextView tv_equipmentType;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.full_list_view)
    FullListView fullListView;

    GameAdapter adapterGame;
    ListView listView;
    /**
     * Copied from the "type" extra and stays empty if there is none; passed to adapterGame.addData
     * and compared in onItemClick to choose between returning a result and opening details.
     */
    String type = "";
    /**
     * Read from et only when a search is triggered (keyboard search action or img_search), not on
     * every keystroke.
     */
    String keywords = "";//搜索
    //获取游戏分页列表请求
    Pagination pagination;
    //接收返回参数
    List<GameInfo.RebateListBean> mListReplenishmentArea = new ArrayList<>();//接收返回参数
    /**
     * Filled with three fixed entries the first time getGameTagSuccess runs; the ids "1" to "3"
     * are the same values selectGameTypeNew writes into codeArea.
     */
    List<GameTagInfo> mListGameArea = new ArrayList<>();//弹框游戏分类
    /**
     * Replaced wholesale by the server tag list; the category grid reads whatever list is here
     * when the bottom sheet opens.
     */
    List<GameTagInfo> mListGameClass = new ArrayList<>();//弹框游戏分类
    //标签点击处理
    BottomSheetDialog bottomSheetDialog;
    /**
     * Index handed to SelectGameTypeAdapter so the sheet shows the earlier choice when it is
     * opened again; -1 means no item is selected.
     */
    int numArea = -1;//判断当前点击的是那个子项。默认值为-1
    int numClass = -1;//判断当前点击的是那个子项。默认值为-1
    /**
     * Parsed with Integer.parseInt in loadData, so it must hold digits; "0" is the value that
     * reset and the first popup entry restore.
     */
    String codeArea = "0";
    /**
     * Sent to the presenter as a string, unparsed; "0" is the value restored by reset.
     */
    String codeClass = "0";
    //补量区适配器
    GameListReplenishmentAreaAdapter adapter;
    SelectGameTypeAdapter adapterArea;
    SelectGameTypeAdapter adapterClass;


    @Override
    public int getLayoutId() {
        return R.layout.act_game_list_01;
    }

    @Override
    public void initView() {
        //来源页面类型,由 startAction 传入
        String extraType = getIntent().getStringExtra("type");
        // A missing extra keeps the "" default, so type is never null when onItemClick compares
        // it.
        if (extraType != null) {
            type = extraType;
        }
        // Order matters: initViewPage creates pagination and adapterGame, which the popup and
        // search listeners and loadData all use.
        initTitle();
        initViewPage();
        initPopWindow();
        // The game list and tag requests are independent; tags only feed the bottom sheet opened
        // later from img_gameType.
        loadData(true);
        //游戏标签分类
        mPresenter.getGameTags();
    }

    private void initTitle() {
        showTitle("游戏列表", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
               finish();
            }
        });
    }

    private void initViewPage() {

        // Page numbering starts at 1; the refresh and filter handlers reset to 1 and pull-up
        // counts upward from here.
        pagination = new Pagination(1, 20);
        fullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1));
        listView = fullListView.getPullListView().getRefreshableView();
        listView.setDividerHeight(0);

        adapterGame = new GameAdapter(mContext);
        listView.setAdapter(adapterGame);
        // BOTH enables pull-down and pull-up, which route to onPullDownToRefresh and
        // onPullUpToRefresh through the listener set next.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);



    }

    private void loadData(boolean isShowDialog) {

        // Every request goes through here. Example: after picking the third entry in
        // selectGameTypeNew, codeArea "2" is sent as the int 2 along with the current deviceType,
        // codeClass, keywords and page.
        mPresenter.getGameList(isShowDialog, Integer.parseInt(codeArea), deviceType, codeClass, keywords, pagination);
    }


    /**
     * Opened for a result: when the caller passes "ReplaceMiLuBActivity" as type, onItemClick
     * returns the tapped game under "GameInfo" with RESULT_OK.
     */
    public static void startAction(Activity mContext, String type, int requestCode) {
        Intent intent = new Intent(mContext, GameListActivity01.class);
        intent.putExtra("type", type);
        mContext.startActivityForResult(intent, requestCode);
    }

    PopupWindow devicePopupWindow;
    /**
     * "" is paired with the all-types entry, "1" with the 安卓 label and "2" with the 苹果 label, as
     * set by the popup handlers below.
     */
    String deviceType = "";//游戏类型

    private void initPopWindow() {
        View typeView = LayoutInflater.from(mContext).inflate(R.layout.pop_game_type_view, null, false);
        // The last argument makes the popup focusable, so touches outside it dismiss it.
        devicePopupWindow = new PopupWindow(typeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        devicePopupWindow.setOutsideTouchable(true);
        devicePopupWindow.setTouchable(true);

        TextView allTypeText = (TextView) typeView.findViewById(R.id.all_type_text);
        TextView androidTypeText = (TextView) typeView.findViewById(R.id.android_type_text);
        TextView iosTypeText = (TextView) typeView.findViewById(R.id.ios_type_text);

        // All three entries follow the same steps: dismiss the popup, move the highlight colour to
        // the chosen entry, relabel tv_equipmentType, then clear the list and reload page 1 with
        // the new deviceType.
        allTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null) {
                    devicePopupWindow.dismiss();
                }
                allTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                androidTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                iosTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_equipmentType.setText("游戏类型");

                adapterGame.clearData();
                pagination.page = 1;
                deviceType = "";
                loadData(true);
            }
        });

        androidTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null) {
                    devicePopupWindow.dismiss();
                }
                allTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                androidTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                iosTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_equipmentType.setText("安卓");

                adapterGame.clearData();
                pagination.page = 1;
                deviceType = "1";
                loadData(true);

            }
        });


        iosTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null) {
                    devicePopupWindow.dismiss();
                }
                allTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                androidTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                iosTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                tv_equipmentType.setText("苹果");

                adapterGame.clearData();
                pagination.page = 1;
                deviceType = "2";
                loadData(true);
            }
        });

        // Only IME_ACTION_SEARCH is consumed; other editor actions return false so the default
        // handling still runs.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    keywords = et.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(et);
                    adapterGame.clearData();
                    pagination.page = 1;
                    loadData(true);
                    flag = true;
                }
                return flag;
            }
        });


    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing first makes page 1 replace the current rows instead of being appended to them.
        adapterGame.clearData();
        pagination.page = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page moves forward before the request; getMessagesFail moves it back so the next
        // pull-up retries the same page.
        pagination.page++;
        loadData(false);
    }

    @Override
    public void getMessagesSuccess(GameInfo gameInfos) {
        // Stops the refresh spinner whether or not the response holds any games.
        this.fullListView.getPullListView().onRefreshComplete();
        //游戏列表
        if (pagination.page == 1 && (gameInfos.getList() == null || gameInfos.getList().size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            adapterGame.addData(gameInfos.getList(), type);
        }

        // The rebate strip is built only while mListReplenishmentArea is still empty, so later
        // pages and filter reloads do not rebuild it; an empty rebate list leaves the size at 0
        // and is tried again on the next response.
        if (mListReplenishmentArea.size() == 0) {
            mListReplenishmentArea = gameInfos.getRebate_list();//补量区
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter = new GameListReplenishmentAreaAdapter(this, mListReplenishmentArea, new OnCallBackListener() {
                @Override
                public void callBack(Object object) {
                    // The adapter passes the tapped position as an Object, which is unboxed to an
                    // int index into mListReplenishmentArea.
                    int pos = (int) object;
                    GameInfo.RebateListBean bean = mListReplenishmentArea.get(pos);
                    // The rebate entry is copied field by field into a ListBean because
                    // GameDetailActivity.startAction takes a ListBean, the same type used for taps
                    // on the main list.
                    GameInfo.ListBean item = new GameInfo.ListBean();
                    item.setGameId(bean.getGameId());//游戏Id
                    item.setGameType(bean.getGameType());//游戏类型
                    item.setGameName(bean.getGameName());//游戏名称
                    item.setGameIcon(bean.getGameIcon());//游戏图标
                    item.setGameClassType(bean.getGameClassType());//游戏分类
                    item.setDeviceType(bean.getDeviceType());
                    item.setCommissionedRatio(bean.getCommissionedRatio());
                    item.setReleaseTime(bean.getReleaseTime());//上架游戏时间
                    item.setDiscountRatio(bean.getDiscountRatio());
                    item.setAndroidDownUrl(bean.getAndroidDownUrl());//安卓下载地址
                    item.setIosDownUrl(bean.getIosDownUrl());//ios下载地址
                    item.setGameStatus(bean.getGameStatus());//游戏状态

                        GameDetailActivity.startAction(mContext, item.getGameId(), item.getGameName(), item);
                }
            });

            // LinearSnapHelper.attachToRecyclerView throws IllegalStateException if an
            // OnFlingListener is already set, so a snap helper is attached only once.
            if (recyclerView.getOnFlingListener() == null) {
                LinearSnapHelper snapHelper = new LinearSnapHelper();
                snapHelper.attachToRecyclerView(recyclerView);
            }
            recyclerView.setAdapter(adapter);

        }


    }

    @Override
    public void getMessagesFail() {
        this.fullListView.getPullListView().onRefreshComplete();
        // Reverses the increment made in onPullUpToRefresh; page 1 is never lowered, so the
        // counter stays at 1 or above.
        if (pagination.page > 1) {
            pagination.page--;
        }
    }


    @Override
    public void getGameTagSuccess(List<GameTagInfo> list) {

        // The three fixed area entries are added only on the first success, so a repeated tag
        // response does not duplicate them.
        if (mListGameArea.size() == 0) {
            mListGameArea.add(new GameTagInfo("1", ("BT")));
            mListGameArea.add(new GameTagInfo("2", ("折扣")));
            mListGameArea.add(new GameTagInfo("3", ("H5")));
        }

        mListGameClass = list;

    }

    @Override
    public void getGameTagFail() {
    }

    /**
     * Builds a new bottom sheet on each call. Taps in the grids only change numArea, numClass,
     * codeArea and codeClass; nothing is requested until tv_confirm is pressed.
     */
    private void selectGameType() {

        View view = View.inflate(this, R.layout.dialog_select_game_type, null);
        RecyclerView recyclerViewArea = view.findViewById(R.id.recyclerViewArea);
        RecyclerView recyclerViewClass = view.findViewById(R.id.recyclerViewClass);
        TextView tv_reset = view.findViewById(R.id.tv_reset);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);


        // The callback stores both the index, for highlighting when the sheet reopens, and the
        // classify id that loadData will send.
        adapterArea = new SelectGameTypeAdapter(mContext, mListGameArea, numArea, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                int pos = (int) object;
                numArea = pos;
                codeArea = mListGameArea.get(pos).getGame_classify_id();
            }
        });
        // Four columns per row, laid out top to bottom.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(adapterArea);

        adapterClass = new SelectGameTypeAdapter(mContext, mListGameClass, numClass, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                int pos = (int) object;
                numClass = pos;
                codeClass = mListGameClass.get(pos).getGame_classify_id();
            }
        });
        GridLayoutManager gridLayoutManagerClass = new GridLayoutManager(this, 4);
        gridLayoutManagerClass.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewClass.setLayoutManager(gridLayoutManagerClass);
        recyclerViewClass.setAdapter(adapterClass);

        // Reset clears both selections and restores both codes to "0" without reloading; the list
        // changes only after confirm.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                numArea = -1;
                adapterArea.num = numArea;
                adapterArea.update(numArea);
                codeArea = "0";
                
                numClass = -1;
                adapterClass.num = numClass;
                adapterClass.update(numClass);
                codeClass = "0";

            }
        });


        tv_confirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                // The sheet is dismissed after the reload is started; bottomSheetDialog holds the
                // sheet created further down in this call.
                bottomSheetDialog.dismiss();
            }
        });

        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

    }

    //选择设备类型
    private void selectEquipmentType() {
        // The entry that matches the current tv_equipmentType text is highlighted, so the popup
        // reflects the last device choice.
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_select_equipment_type, null);
        // 70 dp wide, converted to pixels with DisplayUtil.dip2px; focusable, so it closes on an
        // outside touch.
        popSelectEquipmentType = new PopupWindow(contentView, DisplayUtil.dip2px(70), LinearLayout.LayoutParams.WRAP_CONTENT, true);

        TextView tv_01 = contentView.findViewById(R.id.tv_01);
        TextView tv_02 = contentView.findViewById(R.id.tv_02);
        TextView tv_03 = contentView.findViewById(R.id.tv_03);

        // Each entry is first reset to the normal colour, then at most one is set to the highlight
        // colour by comparing label text.
        String str = tv_equipmentType.getText().toString().trim();
        tv_01.setTextColor(Color.parseColor("#282828"));
        tv_02.setTextColor(Color.parseColor("#282828"));
        tv_03.setTextColor(Color.parseColor("#282828"));
        if (str.equals("设备类型")) tv_01.setTextColor(Color.parseColor("#55B19C"));
        else if (str.equals("安卓")) tv_02.setTextColor(Color.parseColor("#55B19C"));
        else if (str.equals("苹果")) tv_03.setTextColor(Color.parseColor("#55B19C"));

        tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_equipmentType.setText("设备类型");
                deviceType = "";
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                popSelectEquipmentType.dismiss();
            }
        });

        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_equipmentType.setText("安卓");
                deviceType = "1";
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                popSelectEquipmentType.dismiss();
            }
        });
        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_equipmentType.setText("苹果");
                deviceType = "2";
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                popSelectEquipmentType.dismiss();
            }
        });

        popSelectEquipmentType.showAsDropDown(tv_equipmentType);

    }

    //选择游戏类型
    private void selectGameTypeNew() {
        // Same popup pattern as selectEquipmentType, but each entry sets codeArea ("0" to "3")
        // instead of deviceType, and relabels the same tv_equipmentType view.
        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.pop_select_game_type, null);
        popSelectEquipmentType = new PopupWindow(contentView, DisplayUtil.dip2px(70), LinearLayout.LayoutParams.WRAP_CONTENT, true);

        TextView tv_01 = contentView.findViewById(R.id.tv_01);
        TextView tv_02 = contentView.findViewById(R.id.tv_02);
        TextView tv_03 = contentView.findViewById(R.id.tv_03);
        TextView tv_04 = contentView.findViewById(R.id.tv_04);

        // The label is the only record of the current choice, so the highlight depends on the
        // exact text set by the handlers below.
        String str = tv_equipmentType.getText().toString().trim();
        tv_01.setTextColor(Color.parseColor("#282828"));
        tv_02.setTextColor(Color.parseColor("#282828"));
        tv_03.setTextColor(Color.parseColor("#282828"));
        if (str.equals("游戏类型")) tv_01.setTextColor(Color.parseColor("#55B19C"));
        else if (str.equals("BT")) tv_02.setTextColor(Color.parseColor("#55B19C"));
        else if (str.equals("折扣")) tv_03.setTextColor(Color.parseColor("#55B19C"));
        else if (str.equals("H5")) tv_04.setTextColor(Color.parseColor("#55B19C"));
        tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_equipmentType.setText("游戏类型");
                codeArea = "0";
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                popSelectEquipmentType.dismiss();
            }
        });

        tv_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_equipmentType.setText("BT");
                codeArea = "1";
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                popSelectEquipmentType.dismiss();
            }
        });

        tv_03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_equipmentType.setText("折扣");
                codeArea = "2";
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                popSelectEquipmentType.dismiss();
            }
        });

        tv_04.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_equipmentType.setText("H5");
                codeArea = "3";
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                popSelectEquipmentType.dismiss();
            }
        });

        popSelectEquipmentType.showAsDropDown(tv_equipmentType);

    }

    /**
     * Dispatches the bound clicks: img_gameType opens the bottom sheet, img_search repeats the
     * keyboard search steps, and tv_equipmentType opens the area popup.
     */
    @OnClick({R.id.img_gameType, R.id.img_search, R.id.ll_replenishmentArea, R.id.tv_equipmentType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_gameType:
                selectGameType();
                break;
            case R.id.img_search:
                keywords = et.getText().toString().trim();
                KeyBordUtil.hideSoftKeyboard(et);
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                break;
            case R.id.tv_equipmentType:
                selectGameTypeNew();
                break;
            //补量区
            case R.id.ll_replenishmentArea:
                // Opens the rebate area screen through BaseActivity's startActivity(Class) helper
                // without passing any extras.
                startActivity(ReplenishmentAreaActivity.class);
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The reported position is shifted by one before the lookup, so list position 1 maps to
        // adapter index 0.
        GameInfo.ListBean item = (GameInfo.ListBean) adapterGame.getItem(position - 1);
        // The selected game is either returned to the caller as a result, after which this screen
        // finishes, or opened in GameDetailActivity.
        if ("ReplaceMiLuBActivity".equals(type)) { //把选中的游戏带回上个页面
            Intent data = new Intent();
            data.putExtra("GameInfo", item);
            setResult(RESULT_OK, data);
            finish();
        } else {
            GameDetailActivity.startAction(mContext, item.getGameId(), item.getGameName(), item);
        }
    }
}
