/*
 * Searches by keyword for jobs or for technicians, depending on the saved login type, and pages
 * through the results. isEmployee is read in beforeInitView and then picks the adapter, the
 * trend-keyword request, the search API and how results are cast, so it must be set before
 * initView. search sends the keyword plus lastId as a cursor: lastId 0 means a fresh search, and
 * onLoadMore sets it to the last row's id. showResult clears the list on the first page, appends
 * on later pages, and switches between the results list and the recommended-keyword panel.
 */
package cn.lantatix.ui.activity.employer;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.databinding.SearchTechnicianBinding;
import cn.lantatix.dto.BaseDTO;
import cn.lantatix.dto.EmployeeDTO;
import cn.lantatix.dto.OfferDTO;
import cn.lantatix.entity.Employee;
import cn.lantatix.entity.KeywordData;
import cn.lantatix.entity.RecommendJobs;
import cn.lantatix.ui.adapter.RecommendJobsAdapter;
import cn.lantatix.ui.adapter.TechnicianListAdapter;
import cn.lantatix.ui.event.IndexEvent;
import cn.lantatix.ui.widget.SpacingItemDecoration;
import cn.lantatix.util.ServiceHolder;

import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.ui.adapter.v7.LoadMoreListener;
import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.util.Strings;

import java.util.HashMap;
import java.util.List;

//按关键词搜索职位或工人
public class SearchActivity extends BaseActivity implements TextWatcher, View.OnClickListener, LoadMoreListener {
    SearchTechnicianBinding binding;
    private SimpleAdapter adapter;
    private boolean isEmployee;
    /**
     * lastKeyword tracks the edit box text so that afterTextChanged reacts only to real changes;
     * searchedKeyword is the keyword behind the current result set.
     */
    private String lastKeyword = "";
    private String searchedKeyword = "";
    /**
     * Paging cursor: 0 requests the first page, otherwise it holds the id of the last row shown.
     */
    int lastId = 0;
    /**
     * Hot keywords, indexed by position so that each chip's click listener can look up its word.
     */
    String[] keywords;

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_technician);
        readLoginType();
    }

    @Override
    public void initData() {
        if (isEmployee) {
            loadRecommendJobs();
        } else {
            loadRecommendEmployees();
        }
    }

    @Override
    public void initListener() {
        binding.etKeyword.addTextChangedListener(this);
        binding.tvSearch.setOnClickListener(this);
        binding.tvBack.setOnClickListener(this);
        // adapter is created in initView, so initView must run before this.
        adapter.setLoadMoreListener(this);
        binding.etKeyword.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void initView() {
        setupRecyclerView();
    }

    private void readLoginType() {
        String type = Config.getString("login_type");
        // Any login type other than "employee" is treated as the employer side.
        if (type.equals("employee")) {
            isEmployee = true;
        } else {
            isEmployee = false;
        }

    }

    private TextView createKeywordView(int i) {
        TextView tv = new TextView(this);
        tv.setText(keywords[i]);
        tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv.setTextColor(getResources().getColor(R.color.hintColor));
        tv.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_hot_keyword));
        tv.setTextSize(13);
        tv.setPadding(15, 5, 15, 5);
        // The listener gets the index into keywords rather than the text.
        tv.setOnClickListener(new SearchHistoryClickListener(this, i));
        return tv;
    }

    final void showResult(BaseDTO data) {
        if (data != null) {
            // A first-page result replaces the list; later pages append to it.
            if (lastId == 0) {
                adapter.clear();
            }
            List resultList;
            if (isEmployee) {
                OfferDTO offer = (OfferDTO) data;
                resultList = offer.getData().getJobs();
                adapter.addAll(resultList);
            } else {
                EmployeeDTO employee = (EmployeeDTO) data;
                resultList = employee.getData().getEmployee();
                adapter.addAll(resultList);
            }
            adapter.notifyDataSetChanged();
            // If the list is still empty after adding, the recommended keywords are shown instead
            // of the results.
            if (adapter.size() <= 0) {
                binding.llyRecommend.setVisibility(View.VISIBLE);
                binding.rvContent.setVisibility(View.GONE);
            } else {
                binding.llyRecommend.setVisibility(View.GONE);
                binding.rvContent.setVisibility(View.VISIBLE);
            }
            updateLoadMoreState(resultList);
        }
    }

    final void showKeywords(List<KeywordData.Keyword> keywordList) {
        keywords = new String[keywordList.size()];
        for (int i = 0; i < keywordList.size(); i++) {
            // Each name passes through Strings.replaceBlank before it becomes a chip.
            keywords[i] = Strings.replaceBlank(keywordList.get(i).getName());
            TextView tv = createKeywordView(i);
            binding.flowLayout.addView(tv);
        }
    }

    //根据类型判断初始化adapter
    private void setupRecyclerView() {
        binding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        int dividerSpacing = getResources().getDimensionPixelSize(R.dimen.dp_4);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(dividerSpacing);
        binding.rvContent.addItemDecoration(itemDecoration);
        if (isEmployee) {
            adapter = new RecommendJobsAdapter(this, false);
        } else {
            adapter = new TechnicianListAdapter(this);
        }
        // Load-more starts in the same finished state that updateLoadMoreState sets for a short
        // page.
        adapter.onFinishLoadMore(true);
        binding.rvContent.setAdapter(adapter);
    }

    private void updateLoadMoreState(List resultList) {
        // The no-result toast fires only for an empty first page; an empty later page just stops
        // paging.
        if (lastId == 0 && resultList.size() <= 0) {
            ToastHelper.showMessage(this, "找不到结果");
        }
        // A full page of 20 rows may have more behind it, so load-more stays on; e.g. 20 rows
        // enable it and 7 rows hide it.
        if (resultList.size() == 20) {
            adapter.onFinishLoadMore(false);
            adapter.enableLoadMore();
        } else {
            adapter.onFinishLoadMore(true);
            adapter.hideLoadMore();
        }
    }

    private void loadRecommendJobs() {
        // Employee mode fetches trending keywords from the employee API; employer mode below uses
        // the employer API with a toast-reporting callback.
        ServiceHolder.getEmployeeApi().searchTrend().enqueue(new SearchKeywordCallback(this));
    }

    private void loadRecommendEmployees() {
        ServiceHolder.getEmployerApi().searchTrend().enqueue(new SearchKeywordToastCallback(this));
    }

    final void search() {
        // An empty edit box stops the search with a toast, for first pages and load-more alike.
        if (Strings.isEmpty(binding.etKeyword.getText().toString())) {
            ToastHelper.showMessage(SearchActivity.this, "请输入关键词");
        } else {
            if (lastId == 0) {
                // The keyword is captured only on the first page, so load-more keeps using the
                // searched word even if the box has since been edited.
                searchedKeyword = binding.etKeyword.getText().toString();
                LoadingHelper.showMaterLoading(this, "搜索中");
            }
            HashMap<String, Object> params = new HashMap<>();
            ApiCallback callback = null;
            if (isEmployee) {
                params.put("keyword", searchedKeyword);
                // The job search sends the cursor as an int under "job_id"; the technician search
                // sends it as a string under "user_id".
                params.put("job_id", lastId);
                callback = createSearchCallback();
                ServiceHolder.getEmployeeApi().search(params).enqueue(callback);
            } else {
                params.put("keyword", searchedKeyword);
                params.put("user_id", "" + lastId);
                callback = createSearchCallback();
                ServiceHolder.getEmployerApi().search(params).enqueue(callback);
            }
        }
    }

    private <T extends BaseDTO> ApiCallback<T> createSearchCallback() {
        return new SearchResultCallback(this);
    }

    private void clearResults() {
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (!Strings.isEquals(lastKeyword, keyword)) {
            // Clearing the box empties the list, shows the recommendations and rewinds the cursor,
            // so the next search starts fresh.
            if (Strings.isEmpty(keyword)) {
                clearResults();
                binding.llyRecommend.setVisibility(View.VISIBLE);
                binding.rvContent.setVisibility(View.GONE);
                lastId = 0;
            }
            lastKeyword = keyword;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_search:
                // A tapped search always restarts at the first page.
                lastId = 0;
                search();
                break;
        }
    }

    /**
     * On an IndexEvent the current search is rerun from the first page.
     */
    @Subscribe
    public void deleteRecruit(IndexEvent event) {
        lastId = 0;
        search();
    }

    @Override
    public void onLoadMore() {
        // With no rows there is no cursor, so no request is made.
        if (adapter.size() != 0) {
            String id;
            if (isEmployee) {
                RecommendJobs.Jobs jobs = (RecommendJobs.Jobs) adapter.get(adapter.size() - 1);
                id = jobs.getId();
            } else {
                Employee employee = (Employee) adapter.get(adapter.size() - 1);
                id = employee.getId();
            }
            // Row ids arrive as strings and are parsed to int; a non-numeric id throws
            // NumberFormatException here.
            lastId = Integer.parseInt(id);
            search();
        }
    }
}
