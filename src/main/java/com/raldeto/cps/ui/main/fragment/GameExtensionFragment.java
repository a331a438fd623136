/*
 * Shows a paged, filterable list of games plus a horizontal strip of rebate entries, and opens a
 * game's detail screen when either is tapped. Applying a filter (keywords, device type, area code
 * or class code) writes to shared fields, clears the adapter, resets pagination to page 1 and
 * calls loadData, which sends all those fields to the presenter in one request. Results come back
 * through getMessagesSuccess or getMessagesFail, which end the pull-to-refresh state and either
 * fill the list or roll back the page counter. Tag results fill the lists used by the bottom-sheet
 * filter dialog, and the drop-down popups read the header label to decide which entry to
 * highlight.
 */
package com.raldeto.cps.ui.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.gznb.common.base.BaseFragment;
import com.gznb.common.commonutils.DisplayUtil;
import com.gznb.common.commonwidget.ClearableEditText;
import com.gznb.common.commonwidget.OnNoDoubleClickListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.raldeto.cps.R;
import com.raldeto.cps.bean.GameInfo;
import com.raldeto.cps.bean.GameTagInfo;
import com.raldeto.cps.bean.Pagination;
import com.raldeto.cps.interfaces.OnCallBackListener;
import com.raldeto.cps.ui.manager.activity.GameDetailActivity;
import com.raldeto.cps.ui.manager.activity.ReplenishmentAreaActivity;
import com.raldeto.cps.ui.manager.adapter.GameAdapter;
import com.raldeto.cps.ui.manager.adapter.GameListReplenishmentAreaAdapter;
import com.raldeto.cps.ui.manager.adapter.SelectGameTypeAdapter;
import com.raldeto.cps.ui.manager.contract.GameExtensionContract;
import com.raldeto.cps.ui.manager.presenter.GameExtensionPresenter;
import com.raldeto.cps.widget.FullListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's view, as the list's item-click listener and as the refresh listener for
 * both pull directions, so the presenter, the ListView and the pull-to-refresh widget all call
 * back into this one object.
 */
public class GameExtensionFragment extends BaseFragment<GameExtensionPresenter> implements GameExtensionContract.View, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.full_list_view)
    FullListView fullListView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et)
    ClearableEditText et;
    @BindView(R.id.tv_equipmentType)
    TextView tv_equipmentType;
    /**
     * Built once in initPopWindow with three device entries; each entry dismisses it before
     * reloading.
     */
    PopupWindow devicePopupWindow;
    GameAdapter adapterGame;

    /**
     * Trimmed search text sent with each request; empty until the user types or searches.
     */
    String keywords = "";
    /**
     * Passed to the game adapter with each page and compared in onItemClick to choose how a tapped
     * row is handled.
     */
    String type = "";
    /**
     * Current page and page size; created in initViewPage, so loadData must not run before that
     * method.
     */
    Pagination pagination;
    ListView listView;
    GameListReplenishmentAreaAdapter adapter;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Rebate entries for the horizontal strip; while this stays empty, each successful list
     * response rebuilds the strip from its rebate list.
     */
    List<GameInfo.RebateListBean> mListReplenishmentArea = new ArrayList<>();
    /**
     * Area tags for the filter dialog; filled with three fixed entries by the tag callbacks, not
     * by the server.
     */
    List<GameTagInfo> mListGameArea = new ArrayList<>();
    /**
     * Class tags for the filter dialog; replaced by the server's tag list on success.
     */
    List<GameTagInfo> mListGameClass = new ArrayList<>();
    SelectGameTypeAdapter adapterArea;
    SelectGameTypeAdapter adapterClass;
    /**
     * Index of the selected area and class tag, passed to each new dialog adapter so the choice
     * shows again when the dialog reopens; -1 means none selected.
     */
    int numArea=-1;
    int numClass=-1;
    /**
     * Ids sent with each request; "0" is the value used when nothing is chosen, as set by reset
     * and by the first game-type popup entry. codeArea is parsed to an int in loadData.
     */
    String codeArea="0";
    String codeClass="0";
    /**
     * Holds whichever drop-down was built last by selectEquipmentType or selectGameTypeNew; each
     * open replaces it with a new PopupWindow.
     */
    PopupWindow popSelectEquipmentType;
    /**
     * Device filter sent as given: empty for all devices, "1" or "2" for the two platform entries
     * in the device popups.
     */
    String deviceType = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_game_extension;
    }

    /**
     * Order matters: initViewPage creates pagination and the game adapter that loadData and the
     * popup listeners use, so it must run first; the first list page and the tag request are then
     * started together.
     */
    @Override
    protected void initView() {

        initViewPage();
        initPopWindow();
        loadData(true);
        mPresenter.getGameTags();
    }

    private void initViewPage() {
        // Starts at page 1 with 20 rows per request; pull-up raises the page, and every applied
        // filter resets it to 1.
        pagination = new Pagination(1, 20);
        fullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1));
        // The pull widget wraps a plain ListView; the adapter, divider and item clicks are set on
        // that inner view.
        listView = fullListView.getPullListView().getRefreshableView();
        listView.setDividerHeight(0);
        adapterGame = new GameAdapter(mContext);
        listView.setAdapter(adapterGame);
        // BOTH enables pull-down (reload from page 1) and pull-up (next page), handled by the two
        // OnRefreshListener2 methods below.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * isShowDialog is passed straight to the presenter; taps on filters and the search icon pass
     * true, while refresh, paging and typing pass false.
     */
    private void loadData(boolean isShowDialog) {

        // Integer.parseInt throws NumberFormatException if codeArea is not a decimal integer.
        // Example: choosing the second entry of selectGameTypeNew sends area 1, the current
        // deviceType, codeClass "0" when no class is chosen, the keywords and the current page.
        mPresenter.getGameList(isShowDialog, Integer.parseInt(codeArea), deviceType,codeClass, keywords, pagination);

    }

    private void initPopWindow() {
        View typeView = LayoutInflater.from(mContext).inflate(R.layout.pop_game_type_view, null, false);

        // The final true makes the popup focusable; together with setOutsideTouchable a touch
        // outside it dismisses it.
        devicePopupWindow = new PopupWindow(typeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        devicePopupWindow.setOutsideTouchable(true);
        devicePopupWindow.setTouchable(true);

        final TextView allTypeText = (TextView) typeView.findViewById(R.id.all_type_text);
        final TextView androidTypeText = (TextView) typeView.findViewById(R.id.android_type_text);
        final TextView iosTypeText = (TextView) typeView.findViewById(R.id.ios_type_text);

        allTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (devicePopupWindow != null) {
                    devicePopupWindow.dismiss();
                }
                // Only the chosen entry gets the highlight colour and the other two are reset, so
                // exactly one entry looks selected.
                allTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                androidTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                iosTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_equipmentType.setText("游戏类型");
                // Clearing and returning to page 1 before loading keeps rows from the old filter
                // out of the new result.
                adapterGame.clearData();
                pagination.page = 1;
                deviceType = "";
                loadData(true);
            }
        });
        androidTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            public void onClick(View v) {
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
        // Treats the keyboard's search key like the search icon; returning true consumes that
        // action, and any other action returns false so default handling still runs.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = et.getText().toString().trim();
                    adapterGame.clearData();
                    pagination.page = 1;
                    loadData(true);
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clears at once so the list empties while reloading; getMessagesSuccess also clears on
        // page 1, so rows are not doubled.
        adapterGame.clearData();
        pagination.page = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page moves forward before the request and is stepped back in getMessagesFail when the
        // request fails.
        pagination.page++;
        loadData(false);
    }


    @Override
    public void getMessagesSuccess(GameInfo gameInfos) {
        // Ends the refresh indicator for either pull direction before the rows are changed.
        fullListView.getPullListView().onRefreshComplete();
        // Only an empty first page shows the no-data view; an empty later page goes to the else
        // branch, which keeps the rows already shown.
        if (pagination.page == 1 && (gameInfos.getList() == null || gameInfos.getList().size() == 0))
            fullListView.showNoDataView();
        else {
            fullListView.showDataView();
            // Page 1 replaces the adapter's rows; later pages are appended after them.
            if (pagination.page == 1) adapterGame.clearData();
            adapterGame.addData(gameInfos.getList(),type);
        }
        //banner区域只请求一次
        if (mListReplenishmentArea.size() == 0) {
            // Keeps the response's list object itself, so the click callback below indexes the
            // same list the strip adapter displays.
            mListReplenishmentArea=gameInfos.getRebate_list();
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            adapter = new GameListReplenishmentAreaAdapter(getActivity(), mListReplenishmentArea, new OnCallBackListener() {
                @Override
                public void callBack(Object object) {
                    // The adapter reports the tapped position; the rebate entry is copied field by
                    // field into a ListBean so the detail screen receives the same item type as a
                    // tap in the main list.
                    int pos = (int) object;
                    GameInfo.RebateListBean bean = mListReplenishmentArea.get(pos);
                    GameInfo.ListBean item=new GameInfo.ListBean();
                    item.setGameId(bean.getGameId());
                    item.setGameType(bean.getGameType());
                    item.setGameName(bean.getGameName());
                    item.setGameIcon(bean.getGameIcon());
                    item.setGameClassType(bean.getGameClassType());
                    item.setDeviceType(bean.getDeviceType());
                    item.setCommissionedRatio(bean.getCommissionedRatio());
                    item.setReleaseTime(bean.getReleaseTime());
                    item.setDiscountRatio(bean.getDiscountRatio());
                    item.setAndroidDownUrl(bean.getAndroidDownUrl());
                    item.setIosDownUrl(bean.getIosDownUrl());
                    item.setGameStatus(bean.getGameStatus());
                    GameDetailActivity.startAction(mContext,item.getGameId(),item.getGameName(),item);
                }
            });
            //RecyclerView 快速滑动 惯性滑动
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            // The snap helper settles the horizontal strip on the nearest item after a fling.
            snapHelper.attachToRecyclerView(recyclerView);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void getMessagesFail() {
        fullListView.getPullListView().onRefreshComplete();
        // The page never drops below 1, so a failed first-page load leaves it at 1.
        if (pagination.page > 1) pagination.page--;
    }

    @Override
    public void getGameTagSuccess(List<GameTagInfo> list) {
        // The three fixed area tags are added only once; the size check stops repeated tag
        // callbacks from duplicating them. Their ids "1" to "3" are the same codes
        // selectGameTypeNew sets.
        if (mListGameArea.size() == 0) {
            mListGameArea.add(new GameTagInfo("1","BT"));
            mListGameArea.add(new GameTagInfo("2","折扣"));
            mListGameArea.add(new GameTagInfo("3","H5"));
        }
        // Replaces the class list; selectGameType reads this field each time it builds the dialog.
        mListGameClass=list;
    }

    @Override
    public void getGameTagFail() {
        // On failure only the fixed area tags are set up, so the dialog still offers area choices
        // while the class list keeps its previous contents.
        if (mListGameArea.size() == 0) {
            mListGameArea.add(new GameTagInfo("1","BT"));
            mListGameArea.add(new GameTagInfo("2","折扣"));
            mListGameArea.add(new GameTagInfo("3","H5"));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions are offset by one from adapter indices here, so the first tapped row (position
        // 1) reads item 0.
        GameInfo.ListBean item = (GameInfo.ListBean) adapterGame.getItem(position - 1);
        if ("ReplaceMiLuBActivity".equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("GameInfo", item);
        } else {
            // Opens the detail screen with the tapped row's id, name and the row itself.
            GameDetailActivity.startAction(mContext,item.getGameId(),item.getGameName(),item);
        }
    }

    @OnTextChanged(callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED, value = R.id.et)
    void afterTextChanged(Editable s) {
        keywords = et.getText().toString().trim();
        adapterGame.clearData();
        pagination.page = 1;
        loadData(false);
    }

    @OnClick({ R.id.img_search,  R.id.ll_replenishmentArea,R.id.img_gameType,R.id.tv_equipmentType})
    public void onViewClicked(View view) {
        // One case per id in @OnClick: the header label opens the game-type drop-down, the type
        // icon opens the bottom-sheet filter, the search icon applies the typed keywords, and the
        // area row opens ReplenishmentAreaActivity.
        switch (view.getId()) {
            case R.id.tv_equipmentType:
                selectGameTypeNew();
                break;
            case R.id.img_gameType:
                selectGameType();
                break;
            case R.id.img_search:
                keywords = et.getText().toString().trim();
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                break;
            case R.id.ll_replenishmentArea:
                startActivity(ReplenishmentAreaActivity.class);
                break;
        }
    }
    /**
     * Builds a new bottom sheet on each call, with two four-column grids: one for area tags and
     * one for class tags. Tapping a tag only records its index and id; nothing reloads until
     * confirm, which applies both codes, returns to page 1 and closes the sheet.
     */
    private void selectGameType() {
        View view = View.inflate(getActivity(), R.layout.dialog_select_game_type, null);
        RecyclerView recyclerViewArea = (RecyclerView) view.findViewById(R.id.recyclerViewArea);
        RecyclerView recyclerViewClass = (RecyclerView) view.findViewById(R.id.recyclerViewClass);
        TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        adapterArea = new SelectGameTypeAdapter(mContext, mListGameArea,numArea, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                int pos =(int)object;
                numArea=pos;
                // Stores the tag's classify id as loadData will send it; for the fixed area tags
                // this is "1", "2" or "3".
                codeArea=mListGameArea.get(pos).getGame_classify_id();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewArea.setLayoutManager(gridLayoutManager);
        recyclerViewArea.setAdapter(adapterArea);

        adapterClass = new SelectGameTypeAdapter(mContext, mListGameClass,numClass, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                int pos =(int)object;
                numClass=pos;
                codeClass=mListGameClass.get(pos).getGame_classify_id();
            }
        });
        GridLayoutManager gridLayoutManagerClass = new GridLayoutManager(getActivity(), 4);
        gridLayoutManagerClass.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewClass.setLayoutManager(gridLayoutManagerClass);
        recyclerViewClass.setAdapter(adapterClass);

        // 重置
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the class choice; the area choice and codeArea stay as they
                // were, and nothing reloads until confirm.
                numClass = -1;
                adapterClass.num=-1;
                adapterClass.update(numClass);
                codeClass = "0";
            }
        });
        // 确认
        tv_confirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                // bottomSheetDialog is assigned at the end of this same method, before the sheet
                // is shown, so it is set by the time confirm can be tapped.
                bottomSheetDialog.dismiss();
            }
        });


        bottomSheetDialog = new BottomSheetDialog(getActivity(),R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
    /**
     * Builds a fresh drop-down under the header label with three device entries and highlights the
     * one whose text equals the label's current text; if none matches, all keep the base colour.
     * Each entry sets deviceType, rewrites the label, reloads from page 1 and dismisses the popup.
     */
    private void selectEquipmentType() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_equipment_type, null);
        // Width is 70 dp converted to pixels; height wraps the entries.
        popSelectEquipmentType = new PopupWindow(contentView, DisplayUtil.dip2px(70), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final TextView tv_01 = (TextView) contentView.findViewById(R.id.tv_01);
        TextView tv_02 = (TextView) contentView.findViewById(R.id.tv_02);
        TextView tv_03 = (TextView) contentView.findViewById(R.id.tv_03);
        String str = tv_equipmentType.getText().toString().trim();
        tv_01.setTextColor(Color.parseColor("#282828"));
        tv_02.setTextColor(Color.parseColor("#282828"));
        tv_03.setTextColor(Color.parseColor("#282828"));
        if (str.equals("设备类型")) {
            tv_01.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("安卓")) {
            tv_02.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("苹果")) {
            tv_03.setTextColor(Color.parseColor("#55B19C"));
        }

        // 类型点击事件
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
        // 类型点击事件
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
        // 类型点击事件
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
    /**
     * Follows the pattern of selectEquipmentType but with four entries that set codeArea instead
     * of deviceType: "0" for the first and "1" to "3" for the others, matching the ids of the
     * fixed area tags. The label text is the only record of the choice here, so the highlight
     * depends on it matching an entry's text exactly.
     */
    private void selectGameTypeNew() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_select_game_type, null);
        popSelectEquipmentType = new PopupWindow(contentView, DisplayUtil.dip2px(70), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        final TextView tv_01 = (TextView) contentView.findViewById(R.id.tv_01);
        TextView tv_02 = (TextView) contentView.findViewById(R.id.tv_02);
        TextView tv_03 = (TextView) contentView.findViewById(R.id.tv_03);
        TextView tv_04 = (TextView) contentView.findViewById(R.id.tv_04);
        String str = tv_equipmentType.getText().toString().trim();
        tv_01.setTextColor(Color.parseColor("#282828"));
        tv_02.setTextColor(Color.parseColor("#282828"));
        tv_03.setTextColor(Color.parseColor("#282828"));
        // Example: after the third entry is chosen the label reads 折扣, so reopening the popup
        // highlights tv_03.
        if (str.equals("游戏类型")) {
            tv_01.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("BT")) {
            tv_02.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("折扣")) {
            tv_03.setTextColor(Color.parseColor("#55B19C"));
        } else if (str.equals("H5")) {
            tv_04.setTextColor(Color.parseColor("#55B19C"));
        }

        // 类型点击事件
        tv_01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_equipmentType.setText("游戏类型");
                // Setting the label and the code together keeps what the header shows in step with
                // what loadData sends.
                codeArea = "0";

                adapterGame.clearData();
                pagination.page = 1;
                loadData(true);
                popSelectEquipmentType.dismiss();
            }
        });
        // 类型点击事件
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
        // 类型点击事件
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
        // 类型点击事件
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
}
