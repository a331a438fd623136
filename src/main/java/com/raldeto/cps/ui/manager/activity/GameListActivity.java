/*
 * Shows a paged, filterable list of games. A tap either opens the game's details or, when the
 * activity was started with the type ReplaceMiLuBActivity, hands the tapped game back to the
 * caller. The filter fields (game type, device type, keywords and category code) all go into the
 * presenter's getGameList through loadData, along with the shared Pagination. Each filter change,
 * search and pull-down clears the adapter and returns to page 1 before loading, while pull-up only
 * advances the page so new rows are appended. The presenter answers through the GameContract.View
 * callbacks, which end the refresh animation and then fill the adapter or show the empty view.
 */
package com.raldeto.cps.ui.manager.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.raldeto.cps.ui.manager.adapter.SelectGameTypeAdapter;
import com.raldeto.cps.ui.manager.contract.GameContract;
import com.raldeto.cps.ui.manager.presenter.GamePresenter;
import com.raldeto.cps.widget.FullListView;

import java.util.ArrayList;
import java.util.List;

public class GameListActivity extends BaseActivity<GamePresenter> implements AdapterView.OnItemClickListener, GameContract.View, PullToRefreshBase.OnRefreshListener2 {

    /**
     * Game type filter set by the game type popup: 0 all, then 1 to 4 for its other four options.
     * Changing it leaves the other filters as they are, so all of them combine in each request.
     */
    private int gameType = 0;
    /**
     * Device filter set by the device popup: 0 all, 1 for its android option, 2 for its ios
     * option.
     */
    private int deviceType = 0;
    /**
     * Trimmed search text, replaced only when a search is run by the keyboard search action or the
     * search icon.
     */
    private String keywords = "";
    /**
     * Copied from the launching intent. Only the value ReplaceMiLuBActivity changes item clicks
     * into returning a result, and it is also passed to the adapter with each batch of rows.
     */
    private String type = "";
    /**
     * Holds the page to request. It is created in initViewPage, so no handler that touches it may
     * run before that.
     */
    Pagination pagination;
    @BindView(R.id.full_list_view)
    FullListView fullListView;
    @BindView(R.id.et)
    EditText searchEdit;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_equipmentType)
    TextView tv_equipmentType;
    ListView listView;
    @BindView(R.id.amount_text)
    TextView amountText;
    GameAdapter gameAdapter;
    PopupWindow gameTypePopupWindow;
    PopupWindow devicePopupWindow;

    /**
     * Starts the list for a result so that, in the ReplaceMiLuBActivity case, the caller gets the
     * chosen game back in onActivityResult under requestCode.
     */
    public static void startAction(Activity mContext, String type, int requestCode) {
        Intent intent = new Intent(mContext, GameListActivity.class);
        intent.putExtra("type", type);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_game_list;
    }

    @Override
    public void initView() {
        // Read before anything else, because item clicks and adapter rows depend on it.
        type = getIntent().getStringExtra("type");
        initPopWindow();
        showTitle("游戏列表", new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // Must come before loadData, since it creates the adapter and pagination that the first
        // request and its callbacks use.
        initViewPage();
        loadData(true);
        // Category tags load separately. Until getGameTagSuccess arrives, the category dialog has
        // an empty list to show.
        mPresenter.getGameTags();
    }

    private void loadData(boolean isShowDialog) {
        // codeClass must hold a decimal integer string, or parseInt throws. It starts as "0" and
        // is reset to "0", otherwise it takes the id of the chosen category.
        mPresenter.getGameList(isShowDialog, gameType, deviceType, Integer.parseInt(codeClass), keywords, pagination);
    }

    private void initPopWindow() {
        View type1View = LayoutInflater.from(mContext).inflate(R.layout.pop_type_view, null, false);
        // The fourth argument makes the popup focusable. Together with outside touch, this lets a
        // tap outside dismiss it.
        gameTypePopupWindow = new PopupWindow(type1View, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        gameTypePopupWindow.setOutsideTouchable(true);
        gameTypePopupWindow.setTouchable(true);
        final TextView allGameTypeText = (TextView) type1View.findViewById(R.id.all_game_type_text);
        final TextView btTypeText = (TextView) type1View.findViewById(R.id.bt_type_text);
        final TextView disTypeText = (TextView) type1View.findViewById(R.id.dis_type_text);
        final TextView h5TypeText = (TextView) type1View.findViewById(R.id.h5_type_text);
        final TextView gmtypetext = (TextView) type1View.findViewById(R.id.gm_type_text);
        // Each option handler below does the same steps. It dismisses the popup, turns only the
        // chosen option orange, updates the header label, empties the list, goes back to page 1
        // and reloads with the chosen gameType. The page reset is needed because the results for
        // the new filter start from their first page.
        allGameTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null)
                    gameTypePopupWindow.dismiss();
                allGameTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                btTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                disTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                h5TypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                gmtypetext.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_equipmentType.setText("游戏类型");
                gameAdapter.clearData();
                pagination.page = 1;
                gameType = 0;
                loadData(true);
            }
        });
        btTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null)
                    gameTypePopupWindow.dismiss();
                allGameTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                btTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                disTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                h5TypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                gmtypetext.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_equipmentType.setText("BT版");
                gameAdapter.clearData();
                pagination.page = 1;
                gameType = 1;
                loadData(true);
            }
        });
        disTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null)
                    gameTypePopupWindow.dismiss();
                allGameTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                btTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                disTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                h5TypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                gmtypetext.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_equipmentType.setText("折扣");
                gameAdapter.clearData();
                pagination.page = 1;
                gameType = 2;
                loadData(true);
            }
        });
        h5TypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null)
                    gameTypePopupWindow.dismiss();
                allGameTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                btTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                disTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                h5TypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                gmtypetext.setTextColor(getResources().getColor(R.color.main_text_color));
                tv_equipmentType.setText("H5");
                gameAdapter.clearData();
                pagination.page = 1;
                gameType = 3;
                loadData(true);
            }
        });
        gmtypetext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gameTypePopupWindow != null)
                    gameTypePopupWindow.dismiss();
                allGameTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                btTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                disTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                h5TypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                gmtypetext.setTextColor(getResources().getColor(R.color.main_orange_color));
                tv_equipmentType.setText("GM");
                gameAdapter.clearData();
                pagination.page = 1;
                gameType = 4;
                loadData(true);
            }
        });


        // The device popup works like the game type popup, except that it changes deviceType and
        // leaves the header label as it is.
        View typeView = LayoutInflater.from(mContext).inflate(R.layout.pop_game_type_view, null, false);
        devicePopupWindow = new PopupWindow(typeView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        devicePopupWindow.setOutsideTouchable(true);
        devicePopupWindow.setTouchable(true);
        final TextView allTypeText = (TextView) typeView.findViewById(R.id.all_type_text);
        final TextView androidTypeText = (TextView) typeView.findViewById(R.id.android_type_text);
        final TextView iosTypeText = (TextView) typeView.findViewById(R.id.ios_type_text);
        allTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null)
                    devicePopupWindow.dismiss();

                allTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                androidTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                iosTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                gameAdapter.clearData();
                pagination.page = 1;
                deviceType = 0;
                loadData(true);
            }
        });
        androidTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null)
                    devicePopupWindow.dismiss();
                allTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                androidTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                iosTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                gameAdapter.clearData();
                pagination.page = 1;
                deviceType = 1;
                loadData(true);
            }
        });
        iosTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (devicePopupWindow != null)
                    devicePopupWindow.dismiss();
                allTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                androidTypeText.setTextColor(getResources().getColor(R.color.main_text_color));
                iosTypeText.setTextColor(getResources().getColor(R.color.main_orange_color));
                gameAdapter.clearData();
                pagination.page = 1;
                deviceType = 2;
                loadData(true);
            }
        });
        // The keyboard search action is handled here. Returning true consumes that action, and any
        // other action returns false so the default handling still runs.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keywords = searchEdit.getText().toString().trim();
                    KeyBordUtil.hideSoftKeyboard(searchEdit);
                    gameAdapter.clearData();
                    // Going back to page 1 makes the new keyword results replace the old rows
                    // rather than continue their paging.
                    pagination.page = 1;
                    loadData(true);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViewPage() {
        // The divider height is one dip, converted to pixels.
        fullListView.setDividerColor(getResources().getColor(R.color.divider_color), DisplayUtil.dip2px(1));
        listView = fullListView.getPullListView().getRefreshableView();
        gameAdapter = new GameAdapter(mContext);
        listView.setAdapter(gameAdapter);
        // Mode BOTH turns on pull-down (reload from page 1) and pull-up (next page). Both call
        // back into this activity.
        fullListView.getPullListView().setMode(PullToRefreshBase.Mode.BOTH);
        fullListView.getPullListView().setOnRefreshListener(this);
        listView.setOnItemClickListener(this);
        // Paging starts at page 1. Every filter path sets page back to 1 rather than creating a
        // new Pagination.
        pagination = new Pagination(1, 20);
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing before the reload keeps stale rows from being mixed with the fresh page 1. The
        // load runs without a dialog, because the pull indicator already shows progress.
        gameAdapter.clearData();
        pagination.page = 1;
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page is advanced before the request, and getMessagesFail steps it back.
        pagination.page++;
        loadData(false);
    }

    /**
     * Reads the row for the tap and either returns it to the caller or opens its detail screen.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The code treats list position 1 as adapter item 0. For example, a tap at position 3
        // reads adapter item 2.
        GameInfo.ListBean item = (GameInfo.ListBean) gameAdapter.getItem(position - 1);
        // The game goes back under the key GameInfo with RESULT_OK. The activity then closes, so
        // the caller receives it at once.
        if ("ReplaceMiLuBActivity".equals(type)) {
            Intent data = new Intent();
            data.putExtra("GameInfo",item);
            setResult(RESULT_OK, data);
            finish();
        } else {
            GameDetailActivity.startAction(mContext, item.getGameId(), item.getGameName(),item);
        }
    }

    @Override
    public void getMessagesSuccess(GameInfo gameInfos) {
        // The refresh is ended first, so the pull indicator stops whether or not rows arrive.
        fullListView.getPullListView().onRefreshComplete();
        // The empty view appears only when page 1 has no rows. A later page with nothing in it
        // takes the else branch, which keeps the rows already shown.
        if (pagination.page == 1 && (gameInfos.getList() == null || gameInfos.getList().size() == 0)) {
            fullListView.showNoDataView();
        } else {
            fullListView.showDataView();
            gameAdapter.addData(gameInfos.getList(), type);
        }
    }

    @Override
    public void getMessagesFail() {
        // Page 1 is never stepped below 1. For example, if page 3 fails, page drops back to 2 and
        // the next pull-up asks for page 3 again.
        fullListView.getPullListView().onRefreshComplete();
        if (pagination.page > 1) {
            pagination.page--;
        }
    }

    @Override
    public void getGameTagSuccess(List<GameTagInfo> list) {
        // The stored list is the one the category dialog receives the next time it is opened.
        mListGameClass = list;
    }

    @Override
    public void getGameTagFail() {

    }

    /**
     * Dispatches the three header controls: the type label opens the game type popup, the filter
     * icon opens the category dialog, and the search icon runs the same search as the keyboard
     * action.
     */
    @OnClick({R.id.tv_equipmentType, R.id.img_gameType, R.id.img_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_equipmentType:
                if (gameTypePopupWindow != null) {
                    // The popup drops down anchored below view_line, not below the label itself.
                    gameTypePopupWindow.showAsDropDown(view_line);
                }
                break;
            case R.id.img_gameType:
                selectGameType();
                break;
            case R.id.img_search:
                keywords = searchEdit.getText().toString().trim();
                KeyBordUtil.hideSoftKeyboard(searchEdit);
                gameAdapter.clearData();
                pagination.page = 1;
                loadData(true);
                break;
        }
    }

    /**
     * The category dialog's state (adapterClass, bottomSheetDialog, the tag list, numClass and
     * codeClass) lives in fields, so the last pick survives between openings of the dialog.
     */
    SelectGameTypeAdapter adapterClass;
    BottomSheetDialog bottomSheetDialog;
    List<GameTagInfo> mListGameClass = new ArrayList<>();
    /**
     * A value of -1 means no category is picked. Otherwise it is the tapped position in
     * mListGameClass.
     */
    int numClass = -1;//区分类型的编号
    String codeClass = "0";//类型code

    /**
     * Builds a new bottom sheet each time it is opened, passing numClass so the adapter can start
     * from the previous pick.
     */
    private void selectGameType() {
        View view = View.inflate(this, R.layout.dialog_select_game_type, null);
        RecyclerView recyclerViewClass = (RecyclerView) view.findViewById(R.id.recyclerViewClass);
        TextView tv_reset = (TextView) view.findViewById(R.id.tv_reset);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);

        //游戏分类
        adapterClass = new SelectGameTypeAdapter(mContext, mListGameClass, numClass, new OnCallBackListener() {
            @Override
            public void callBack(Object object) {
                // The adapter reports the tapped position. Both fields change at once, so even
                // without Confirm the next load of any kind, such as a pull-down, uses the new
                // category.
                int pos = (int) object;
                numClass = pos;
                codeClass = mListGameClass.get(pos).getGame_classify_id();
            }
        });
        // Categories are laid out four per row, scrolling vertically.
        GridLayoutManager gridLayoutManagerClass = new GridLayoutManager(this, 4);
        gridLayoutManagerClass.setOrientation(OrientationHelper.VERTICAL);
        recyclerViewClass.setLayoutManager(gridLayoutManagerClass);
        recyclerViewClass.setAdapter(adapterClass);

        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset returns the selection to none and codeClass to "0", and tells the adapter
                // so the highlight clears. The list itself is not reloaded until Confirm.
                numClass = -1;
                adapterClass.num = numClass;
                adapterClass.update(numClass);
                codeClass = "0";
            }
        });
        tv_confirm.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // Confirm applies the category like the other filters: it clears the list, goes
                // back to page 1, loads with a dialog and closes the sheet.
                gameAdapter.clearData();
                pagination.page = 1;
                loadData(true);
                bottomSheetDialog.dismiss();
            }
        });
        // The sheet is assigned to the field before show, which lets the Confirm listener above
        // dismiss it when tapped.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
}
