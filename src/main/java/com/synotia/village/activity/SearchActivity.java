/*
 * Runs a keyword search for either villages or friends, chosen by the "search_type" intent extra,
 * and keeps a row of recent-search chips. Pressing search sends the request through
 * VillageViewModel, shows loading, saves the key through SPUtils and appends it as a chip. The
 * view model's LiveData later delivers results to showVillageList or showFriendList, which dismiss
 * loading and attach the matching adapter to the one shared RecyclerView. Chips are rebuilt from
 * the stored history in initView. Choosing a result opens its detail screen and finishes this one.
 */
package com.synotia.village.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.synotia.village.R;
import com.synotia.village.adapter.FriendDataAdapter;
import com.synotia.village.adapter.VillageAdapter;
import com.synotia.village.base.BaseRecyclerAdapter;
import com.synotia.village.databinding.ActivitySearchBinding;
import com.synotia.village.model.FriendModel;
import com.synotia.village.model.bean.LoginBean;
import com.synotia.village.model.bean.VillageBean;
import com.synotia.village.utils.ResUtils;
import com.synotia.village.utils.SPUtils;
import com.synotia.village.utils.ToastUtil;
import com.synotia.village.viewmodel.VillageViewModel;

import java.util.List;

public class SearchActivity extends BaseActivity<VillageViewModel, ActivitySearchBinding> implements BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Village results adapter; onItemClick reads its data by position, so it must hold the list
     * currently shown for village searches.
     */
    private VillageAdapter mVillageAdapter;
    /**
     * History keys split on commas by the last initFloatView call; keys searched afterwards are
     * shown as chips but not added to this array.
     */
    private String[] mSearchItems;
    private LoginBean mLoginBean;
    private FriendDataAdapter mFriendAdapter;

    /**
     * Read once in initView from the intent; any value other than 0 sends searches to the friend
     * list request.
     */
    private int mSearchType;// 0 village 检索村比

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initView() {
        // Both adapters start with no data and are attached to the RecyclerView only when results
        // arrive.
        mVillageAdapter = new VillageAdapter(this,null);
        mVillageAdapter.setOnItemClickListener(this);
        mFriendAdapter = new FriendDataAdapter(this,null);
        // Friend rows use this lambda rather than onItemClick, which handles village rows; the
        // user id is taken from the friend adapter's row at the tapped position.
        mFriendAdapter.setOnItemClickListener((view, position) -> {
            startActivity(new Intent(this,FriendDetailActivity.class)
                    .putExtra("user_id",mFriendAdapter.getItem(position).getUserId()));
            finish();
        });
        mSearchType = getIntent().getIntExtra("search_type",0);
        // Both observers are registered whatever mSearchType is, but the search button only sends
        // the request for the current type.
        viewModel.allFriendLiveData.observe(this, this::showFriendList);
        viewModel.getLiveData().observe(this , this::showVillageList);
        // The stored login supplies the token and user id sent with every search request.
        mLoginBean = SPUtils.getLoginBean();
        setToolBarVisible(false);
        bindingView.naviBack.setOnClickListener(v -> finish());
        bindingView.search.setOnClickListener(v -> {
            String key = bindingView.villageSearch.getText().toString();
            // An empty box sends nothing, saves no history and leaves the keyboard open.
            if(TextUtils.isEmpty(key)){
                return;
            }
            if(mSearchType == 0){
                // The key is the only argument taken from user input; the others are fixed values.
                viewModel.getVillageList(mLoginBean.getAssessToken(),mLoginBean.getUserId(),"",2,key,"",1,10);
            }else{
                viewModel.getFriendList(mLoginBean.getAssessToken(),mLoginBean.getUserId(),"2",null,key);
            }

            // Loading stays visible until showVillageList or showFriendList runs.
            showLoading(null);
            // The persisted history and the on-screen chips are kept separately, so both are
            // updated here. Searching the same key again adds another chip.
            SPUtils.saveSearchItem(key);
            addItemToFloatLayout(bindingView.floatLayout,key);
            hideSoftKeyBoard(this);
        });
        // Clears both the chips and the persisted "search_items" entry, the same key
        // SettingActivity.logout removes.
        bindingView.ivDelete.setOnClickListener(v -> {
            bindingView.floatLayout.removeAllViews();
            SPUtils.remove("search_items");
        });
        bindingView.villageSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box hides the results list but keeps the adapters' data, which the
                // next result replaces.
                if(TextUtils.isEmpty(bindingView.villageSearch.getText())){
                    bindingView.recyclerView.setVisibility(View.GONE);
                }
            }
        });
        initFloatView();
        bindingView.floatLayout.setOnLineCountChangeListener((newLineCount, oldLineCount) -> {

        });
    }

    /**
     * Null and empty lists are handled alike: a toast and a hidden list. setAdapter runs on every
     * result because the RecyclerView is shared with the friend adapter.
     */
    private void showVillageList(List<VillageBean> lists) {
        dismissLoading();
        if(lists != null && !lists.isEmpty()){
            // 展示list 页面
            bindingView.recyclerView.setVisibility(View.VISIBLE);
            mVillageAdapter.setData(lists);
            bindingView.recyclerView.setAdapter(mVillageAdapter);
        }else{
            ToastUtil.showToast("没有搜索到内容");
            bindingView.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Three outcomes: a null model or null data shows the no-results toast and hides the list; an
     * empty list is first set on the friend adapter and attached, then hidden with the same toast;
     * a non-empty list stays visible.
     */
    private void showFriendList(FriendModel friendModel){

        dismissLoading();
        if(friendModel == null || friendModel.getData() == null){
            ToastUtil.showToast("没有搜索到内容");
            mVillageAdapter.setData(null);
            bindingView.recyclerView.setVisibility(View.GONE);
            return;
        }
        bindingView.recyclerView.setVisibility(View.VISIBLE);
        mFriendAdapter.setData(friendModel.getData());
        bindingView.recyclerView.setAdapter(mFriendAdapter);
        if(friendModel.getData().isEmpty()){
            ToastUtil.showToast("没有搜索到内容");
            bindingView.recyclerView.setVisibility(View.GONE);
        }
    }

    public void initFloatView(){
        // The history is one comma-separated string; empty pieces from the split, such as the
        // single piece from an empty history, are skipped by addItemToFloatLayout.
        mSearchItems = SPUtils.getSearchItems().split(",");
        bindingView.floatLayout.removeAllViews();
        // Caps the layout at 10 items.
        bindingView.floatLayout.setMaxNumber(10);
        for(int i = 0;i < mSearchItems.length;i++){
            addItemToFloatLayout(bindingView.floatLayout,mSearchItems[i]);
        }
    }

    /**
     * Builds one chip: a single-line, centred, padded text view at least 60dp wide with the
     * search-record background.
     */
    private void addItemToFloatLayout(QMUIFloatLayout floatLayout,String title){
        // 设置setTag 计算长度
        if(TextUtils.isEmpty(title)){
            return;
        }
        // Child count before this chip is added.
        int n = floatLayout.getChildCount();

        QMUIAlphaTextView textView = new QMUIAlphaTextView(this);
        final int itemH = QMUIDisplayHelper.dp2px(this,6);
        final int itemW = QMUIDisplayHelper.dp2px(this,15);
        textView.setPadding(itemW, itemH, itemW, itemH);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        textView.setTextColor(ContextCompat.getColor(this,R.color.color_999));
        textView.setText(title);
        textView.setGravity(Gravity.CENTER);
        textView.setMinWidth(QMUIDisplayHelper.dp2px(this,60));
        textView.setSingleLine();
        textView.setBackgroundDrawable(ResUtils.getDrawable(R.drawable.bg_item_record_search));
        // Stores the chip's 1-based position at the time it was added, e.g. the third chip gets
        // tag 3; the long-click handler subtracts 1 to get a 0-based index.
        textView.setTag(n+1);
        floatLayout.addView(textView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Tapping a chip only fills the search box; the user still has to press search.
        textView.setOnClickListener(v -> {
            bindingView.villageSearch.setText(((TextView)v).getText());
        });
        textView.setOnLongClickListener(v -> {
            removeItemFromFloatLayout(((Integer)v.getTag() - 1));
            // Returning false reports the long press as not consumed.
            return false;
        });
    }

    @Override
    public void onItemClick(View v, int position) {
        // Sends the selected village and the login data as extras, then finishes so this screen is
        // not left on the back stack.
        startActivity(new Intent( this, VillageDetailActivity.class)
                .putExtra("village", mVillageAdapter.getData().get(position))
                .putExtra("login_bean",mLoginBean));
        finish();
    }

    private void removeItemFromFloatLayout(int position){
        if(bindingView.floatLayout.getChildCount() == 0){
        }
    }
}
