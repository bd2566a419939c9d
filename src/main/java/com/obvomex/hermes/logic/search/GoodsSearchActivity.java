/*
 * Runs the goods search screen. The user can type a keyword, tap a history tag, tap a hot-search
 * tag or tap an advertisement row, and each path leads to the result screen or a URL jump. Search
 * history is loaded from preferences in initData. addSearchHistory keeps it newest first, at most
 * ten entries, and saves it as JSON. Hot tags and advertisements are fetched again on every
 * onResume. The callback clears and refills the lists that the adapters share, then shows or hides
 * each section. The three lists are handed to adapters by reference, so they are only ever changed
 * in place.
 */
package com.obvomex.hermes.logic.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.buding.common.net.api.APIJob;
import cn.buding.common.pref.PrefHelper;
import cn.buding.common.util.DisplayUtils;
import cn.buding.common.util.Dog;
import cn.buding.common.util.InputMethodUtil;
import cn.buding.common.util.JsonUtils;
import cn.buding.common.widget.DelImageView;
import cn.buding.common.widget.MyToast;

import com.obvomex.hermes.R;
import com.obvomex.hermes.base.FullScreenBaseActivity;
import com.obvomex.hermes.base.listener.SimpleTextWatcher;
import com.obvomex.hermes.http.APIHelper;
import com.obvomex.hermes.logic.search.model.HotSearchJumpType;
import com.obvomex.hermes.logic.search.model.MostSearchListBean;
import com.obvomex.hermes.logic.search.model.MostSearchedBean;
import com.obvomex.hermes.logic.search.model.SearchAdvertisementBean;
import com.obvomex.hermes.logic.search.model.SearchAdvertisementModule;
import com.obvomex.hermes.logic.search.model.SearchPageBean;
import com.obvomex.hermes.utils.UrlJumpPageUtils;
import com.obvomex.hermes.utils.statistics.UVEventUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class GoodsSearchActivity extends FullScreenBaseActivity implements TextView.OnEditorActionListener, TagFlowLayout.OnTagClickListener {
    /**
     * Extra key that start() writes and initData reads; both sides must use the same value for the
     * recommendation to arrive.
     */
    public static String SEARCH_RECOMMEND = "search_recommend";
    @BindView(R.id.ib_titlebar_close) ImageButton ibTitlebarClose;
    @BindView(R.id.et_input_search) EditText etInputSearch;
    @BindView(R.id.iv_remove_history) ImageView ivRemoveHistory;
    @BindView(R.id.tag_search_history) TagFlowLayout tagSearchHistory;
    @BindView(R.id.ll_history_search) LinearLayout llHistorySearch;
    @BindView(R.id.tv_hot_search_title) TextView mTextHotSearch;
    @BindView(R.id.tag_search_hot) TagFlowLayout tagSearchHot;
    @BindView(R.id.ll_hot_search) LinearLayout llHotSearch;
    @BindView(R.id.img_delete) DelImageView mDelImageView;
    @BindView(R.id.ll_advertisement) LinearLayout llAdvertisement;
    @BindView(R.id.tv_advertisement_title) TextView mTextAdvertisementTitle;
    @BindView(R.id.recyclerview_advertisement) SwipeRecyclerView mRecyclerViewAdvertisement;
    /**
     * Same list instance the history adapter holds, so it is edited in place and followed by
     * notifyDataChanged.
     */
    private List<String> mSearchHistory = new ArrayList<>();
    /**
     * Filled by the search-page response; the hot tag adapter and its click listener both index
     * into it.
     */
    private List<MostSearchedBean> mMostSearchedList = new ArrayList<>();
    /**
     * Filled by the search-page response and shared with the advertisement adapter and its click
     * listener.
     */
    private List<SearchAdvertisementBean> mSearchAdvertisements = new ArrayList<>();
    private SearchHistoryAdapter mTypeAdapter;
    private HotSearchTagAdapter mHotSearchTagAdapter;
    private SearchAdvertisementAdapter mSearchAdvertisementAdapter;
    /**
     * Recommendation from the starting intent; it supplies the input hint and the fallback action
     * when the user submits empty input.
     */
    private MostSearchedBean mMostSearchedBean;

    @Override
    protected int getStatusBarColorId() {
        return R.color.white;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_search;
    }

    @Override
    protected void initView() {
        // Placeholder title; showSearchPage replaces it once the response arrives.
        mTextHotSearch.setText("热门搜索");
        etInputSearch.setOnEditorActionListener(this);
        // Shows the clear button only while the input holds text.
        etInputSearch.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (!TextUtils.isEmpty(etInputSearch.getText().toString())){
                    mDelImageView.setVisibility(View.VISIBLE);
                }else {
                    mDelImageView.setVisibility(View.GONE);
                }
            }

        });
        etInputSearch.setFocusable(true);
        tagSearchHistory.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // cap the history tag area once it grows
                if (bottom > oldBottom) {
                    // Only growth triggers the cap. For example, if 62dp converts to 186px and the
                    // tags lay out 200px tall, the area is pinned at 186px.
                    setSearchHistoryHeight(bottom - top);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The extra exists only when start() received a non-null bean.
        if (getIntent() != null && getIntent().hasExtra(SEARCH_RECOMMEND)){
            mMostSearchedBean = (MostSearchedBean) getIntent().getSerializableExtra(SEARCH_RECOMMEND);
        }
        if (mMostSearchedBean != null && !TextUtils.isEmpty(mMostSearchedBean.getName())){
            etInputSearch.setHint(mMostSearchedBean.getName());
        }
        mSearchHistory.clear();
        // Empty or unset preferences skip parsing, and a null parse result leaves the history
        // empty.
        String searchHistory = PrefHelper.getString("search_history","");
        if (!TextUtils.isEmpty(searchHistory)){
            List<String> history = JsonUtils.jsonToList(searchHistory,String[].class);
            if (history!= null){
                mSearchHistory.addAll(history);
            }
        }
        // The adapter shares mSearchHistory, so later edits show after notifyDataChanged.
        mTypeAdapter = new SearchHistoryAdapter(mSearchHistory);
        tagSearchHistory.setAdapter(mTypeAdapter);
        tagSearchHistory.setOnTagClickListener(this);
        mHotSearchTagAdapter = new HotSearchTagAdapter(mMostSearchedList);
        tagSearchHot.setAdapter(mHotSearchTagAdapter);
        tagSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Bounds check, because a later response may have refilled the list with fewer
                // items.
                if (mMostSearchedList.size() > position && mMostSearchedList.get(position)!= null){
                    mostSearchJump(mMostSearchedList.get(position));
                }
                return false;
            }
        });
        mSearchAdvertisementAdapter = new SearchAdvertisementAdapter(mSearchAdvertisements);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerViewAdvertisement.setLayoutManager(linearLayoutManager);
        mRecyclerViewAdvertisement.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Same bounds guard as the hot tags, because the response can shrink the list.
                if (mSearchAdvertisements.size() > position && mSearchAdvertisements.get(position) != null) {
                    SearchAdvertisementBean bean =  mSearchAdvertisements.get(position);
                    // Posts the tracking event, when present, before leaving the screen through
                    // the URL jump.
                    if (bean.getUv_event() != null) {
                        UVEventUtil.getInstance().postStatic(bean.getUv_event());
                    }
                    InputMethodUtil.hideSoftInput(GoodsSearchActivity.this, etInputSearch.getWindowToken());
                    UrlJumpPageUtils.getInstance().jumpLogic(GoodsSearchActivity.this, bean.getUrl());
                }
            }
        });
        mRecyclerViewAdvertisement.setAdapter(mSearchAdvertisementAdapter);
        // The history section is visible only when saved history was loaded.
        if (mSearchHistory.size() > 0){
            llHistorySearch.setVisibility(View.VISIBLE);
        }else {
            llHistorySearch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the hot list and the ads after the user returns
        // from the result screen.
        getSearchedList();
    }

    private void getSearchedList(){
        // Raw Action1, so the result is cast to SearchPageBean by hand.
        new APIJob<>(APIHelper.getSearchedList()).whenCompleted(new Action1() {
            @Override
            public void call(Object result) {
                showSearchPage((SearchPageBean) result);
            }

            public void showSearchPage(SearchPageBean bean) {
                // Clearing first means a null response or a missing module hides its section
                // instead of showing stale items.
                mMostSearchedList.clear();
                mSearchAdvertisements.clear();
                if (bean != null) {
                    if (bean.getMost_searched_list() != null) {
                        MostSearchListBean mostSearched = bean.getMost_searched_list();
                        // Falls back to a fixed title when the server title is empty.
                        mTextHotSearch.setText(!TextUtils.isEmpty(mostSearched.getTitle()) ? mostSearched.getTitle() : "热门榜单");
                        if (mostSearched.getMost_searched_list() != null) {
                            mMostSearchedList.addAll(mostSearched.getMost_searched_list());
                        }
                    }
                    if (bean.getSearch_advertisement() != null) {
                        SearchAdvertisementModule advertisement = bean.getSearch_advertisement();
                        mTextAdvertisementTitle.setText(!TextUtils.isEmpty(advertisement.getTitle()) ? advertisement.getTitle() : "热门活动");
                        if (advertisement.getSearch_page_module_items() != null) {
                            mSearchAdvertisements.addAll(advertisement.getSearch_page_module_items());
                        }
                    }
                }
                // Sections are toggled only after both lists are settled.
                setHotSearch();
                setAdvertisement();
            }
        }).execute();

    }

    private void setAdvertisement(){
        // When the list is empty the section is hidden without notifying the adapter.
        if (mSearchAdvertisements.size() > 0){
            llAdvertisement.setVisibility(View.VISIBLE);
            mSearchAdvertisementAdapter.notifyDataSetChanged();
        }else {
            llAdvertisement.setVisibility(View.GONE);
        }
    }
    private void setHotSearch(){
        // Shows and refreshes the hot tags only when at least one item exists.
        if (mMostSearchedList != null && mMostSearchedList.size() > 0){
            llHotSearch.setVisibility(View.VISIBLE);
            mHotSearchTagAdapter.notifyDataChanged();
        }else {
            llHotSearch.setVisibility(View.GONE);
        }
    }

    /**
     * Bound to the three clickable views by GoodsSearchActivity_ViewBinding.
     */
    @OnClick({R.id.ib_titlebar_close, R.id.iv_remove_history,R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ib_titlebar_close:
                finish();
                break;
            case R.id.img_delete:
                etInputSearch.setText("");
                break;
            // Clearing empties memory and preferences, hides the section, and passes 0, which is
            // below the cap and so restores WRAP_CONTENT.
            case R.id.iv_remove_history:
                mSearchHistory.clear();
                PrefHelper.put("search_history", "");
                mTypeAdapter.notifyDataChanged();
                llHistorySearch.setVisibility(View.GONE);
                setSearchHistoryHeight(0);
                break;
            default:
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Guards against a stale position after the history list has changed.
        if (mSearchHistory.size() > position) {
            String keyword = mSearchHistory.get(position);
            etInputSearch.setText(keyword);
            etInputSearch.setSelection(etInputSearch.getText().length());
            // Moves the tapped keyword to the front of the history before searching.
            addSearchHistory(keyword);
            toSearch(keyword,-1);
        }
        return false;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Accepts IME send, search, done or go, or a hardware Enter key-down. Because && binds
        // tighter than ||, the three event checks group together.
        if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
                || event != null
                && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Whitespace-only input such as "  " passes the first check, fails the trimmed check
            // and reaches the toast. Fully empty input tries the recommendation first.
            String keyword = etInputSearch.getText().toString();
            if (!TextUtils.isEmpty(keyword)) {
                if (!TextUtils.isEmpty(keyword.trim())) {
                    keyword = keyword.trim();
                    addSearchHistory(keyword);
                    InputMethodUtil.hideSoftInput(this, etInputSearch.getWindowToken());
                    toSearch(keyword,-1);
                    return true;
                }
            }else {
                // Toasts only when the recommendation is absent or mostSearchJump could neither
                // jump nor search.
                if (mMostSearchedBean != null && mostSearchJump(mMostSearchedBean)) {
                    return true;
                }
            }
            MyToast.makeText(GoodsSearchActivity.this,"请输入搜索关键词").show();
        }
        // Returns true for every editor action, including ones that did not match.
        return true;
    }

    /**
     * Returns true only when it navigated. The URL jump type wins over the keyword, and a keyword
     * search also records history, fills the input and hides the keyboard. It returns false when
     * the bean is null, or when it is not a URL jump and has an empty keyword.
     */
    private boolean mostSearchJump(MostSearchedBean bean) {
        if (bean != null) {
            if (bean.getUv_event() != null) {
                UVEventUtil.getInstance().postStatic(bean.getUv_event());
            }
            if (bean.getHot_search_jump_type() == HotSearchJumpType.URL_JUMP.value) {
                UrlJumpPageUtils.getInstance().jumpLogic(GoodsSearchActivity.this, bean.getUrl());
                return true;
            } else if (!TextUtils.isEmpty(bean.getKeyword())) {
                addSearchHistory(bean.getKeyword());
                etInputSearch.setText(bean.getKeyword());
                etInputSearch.setSelection(bean.getKeyword().length());
                InputMethodUtil.hideSoftInput(GoodsSearchActivity.this, etInputSearch.getWindowToken());
                toSearch(bean.getKeyword(),-1);
                return true;
            }
        }
        return false;
    }

    /**
     * A new keyword drops the last entry when ten are stored, then goes to the front, so ten
     * entries stay ten. A repeated keyword only moves to the front in memory, and preferences keep
     * the old order until the next new keyword is saved.
     */
    private void addSearchHistory(String keyword){
        if (!mSearchHistory.contains(keyword)) {
            if (mSearchHistory.size() >= 10){
                mSearchHistory.remove(mSearchHistory.size() -1);
            }
            mSearchHistory.add(0,keyword);
            PrefHelper.put("search_history", JsonUtils.toJsonString(mSearchHistory));
            // Shows the section again after it was hidden by clearing.
            if (mSearchHistory.size() > 0 && llHistorySearch.getVisibility() == View.GONE) {
                llHistorySearch.setVisibility(View.VISIBLE);
            }
        }else{
            mSearchHistory.remove(keyword);
            mSearchHistory.add(0,keyword);
        }
        mTypeAdapter.notifyDataChanged();
    }



    /**
     * Caps the history tag area at 62dp and leaves it at WRAP_CONTENT below that. The local height
     * value is used only for the log.
     */
    private void setSearchHistoryHeight(int height){
        ViewGroup.LayoutParams tagLayoutParams = tagSearchHistory.getLayoutParams();
        if (height >= DisplayUtils.dp2px(62.0F)){
            height = DisplayUtils.dp2px(62.0F);
            tagLayoutParams.height = DisplayUtils.dp2px(62.0F);
        }else{
            tagLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        Dog.d("搜索历史的高度为：" + height);
        tagSearchHistory.setLayoutParams(tagLayoutParams);
    }

    /**
     * 跳转搜索结果页面
     */
    private void toSearch(String keyword,int mostSearchedId) {
        GoodsSearchResultActivity.start(this,keyword,mostSearchedId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the soft keyboard hidden when the window regains focus later.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Adds the recommendation extra only when it is non-null, which is what initData checks for.
     */
    public static void start(Context context, MostSearchedBean searchRec){
        Intent intent = new Intent(context,GoodsSearchActivity.class);
        if (searchRec != null){
            intent.putExtra(SEARCH_RECOMMEND,searchRec);
        }
        context.startActivity(intent);
    }
}
