/*
 * Builds a set of job-search filters and hands them to the previous screen as a ParamsEvent.
 * Skills and their work contents come from the local LitePal tables when both hold rows, and
 * otherwise from the skills API, whose response saveSkills stores for later visits. restoreFilter
 * shows again any filter passed in the launch intent. A WorkContentListEvent fills the
 * work-content list through addWorkContent. applyFilter writes the checked items and fields into a
 * map with the same keys restoreFilter reads, and the right title-bar text clears everything
 * through resetFilter.
 */
package cn.lantatix.ui.activity.technician;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.FilterBinding;
import cn.lantatix.dto.TechnicalTypeDTO;
import cn.lantatix.entity.Skill;
import cn.lantatix.entity.WorkContent;
import cn.lantatix.ui.adapter.FilterTypeAdapter;
import cn.lantatix.ui.adapter.FilterWorkAdapter;
import cn.lantatix.ui.dialog.AreaPickerView;
import cn.lantatix.ui.event.ParamsEvent;
import cn.lantatix.ui.event.WorkContentListEvent;
import cn.lantatix.ui.widget.SpacingItemDecoration;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;
import cn.lantatix.util.WrappableGridLayoutManager;

import com.bigkoo.pickerview.DateToDatePickerView;
import com.bigkoo.pickerview.listener.OnDateSelectListener;
import com.squareup.otto.Subscribe;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Systems;

import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 筛选页面
 */
public class FilterActivity extends BaseActivity implements View.OnClickListener, AreaPickerView.AreaSelectListener, TitleBarViewModel.TitleBarClickListener, OnDateSelectListener {

    private FilterBinding binding;

    private FilterTypeAdapter skillAdapter;
    private FilterWorkAdapter workContentAdapter;
    private AreaPickerView areaPicker;
    private DateToDatePickerView datePicker;
    /**
     * Copy of the incoming "FILTER_DATA" map; stays null when none was passed.
     */
    private HashMap<String, Object> filterData;

    /**
     * Set by onCitySelected and sent as city_id; the shown city name is kept in tvAddress instead.
     */
    private String cityId = "";
    private String cityName = "";

    /**
     * 技术类型分类
     */
    final void saveSkills(TechnicalTypeDTO technicalTypeDTO) {
        // Work contents sit inside each skill, so each skill's list is saved in its own call after
        // the skills. Once both tables hold rows, loadInitialData reads them locally on later
        // openings.
        DataSupport.saveAll(technicalTypeDTO.data.skills);
        for (int i = 0; i < technicalTypeDTO.data.skills.size(); i++) {
            DataSupport.saveAll(technicalTypeDTO.data.skills.get(i).getWorkContent());
        }
    }

    /**
     * 显示技能
     */
    final void showSkills(List<Skill> skills) {
        skillAdapter.addAll(skills);
        skillAdapter.notifyDataSetChanged();
        // The whole list comes in one batch, so load-more is ended right away.
        skillAdapter.onFinishLoadMore(true);
        skillAdapter.hideLoadMore();

    }

    /**
     * 收费方式
     */
    private void toggleBilling() {
        // The unit label decides the direction: "元/日" switches to per project and anything else
        // back to per day, with tvChange following. applyFilter reads tvChange to choose "day" or
        // "project".
        if (binding.tvUnit.getText().equals("元/日")) {
            binding.tvUnit.setText("元/项目");
            binding.tvChange.setText("按项目计");
        } else {
            binding.tvUnit.setText("元/日");
            binding.tvChange.setText("按日计");
        }
    }

    /**
     * set up title bar
     */
    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this, this);
        viewModel.setRightText("重置");
        viewModel.setRightColor(Color.parseColor("#323232"));
        viewModel.setTitle("筛选");
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setDividerColor(Color.parseColor("#d2d2d2"));
        binding.setViewModel(viewModel);
    }

    @Override
    public void onCitySelected(String provinceName, String cityId) {
        this.cityId = cityId;
    }


    /**
     * 重置筛选
     */
    private void resetFilter() {
        cityId = "";
        binding.llyWorks.setVisibility(View.GONE);
        binding.tvAddress.setText("");
        // All checks are cleared and the work list emptied and hidden, so the next skill choice
        // starts from nothing; billing goes back to per day.
        for (int i = 0; i < skillAdapter.size(); i++) {
            skillAdapter.get(i).setCheck(false);
        }
        skillAdapter.notifyDataSetChanged();
        for (int i = 0; i < workContentAdapter.size(); i++) {
            workContentAdapter.get(i).setCheck(false);
        }
        workContentAdapter.clear();
        workContentAdapter.notifyDataSetChanged();
        binding.tvChange.setText("按日计");
        binding.tvUnit.setText("元/日");
        binding.etMin.setText("");
        binding.etMax.setText("");
        binding.tvBeginTime.setText("");
        binding.tvEndTime.setText("");
    }


    private void setupLists() {
        skillAdapter = new FilterTypeAdapter(this);
        // Both lists use a three-column grid with 5dp spacing between items.
        binding.rvType.setLayoutManager(new WrappableGridLayoutManager(this, 3));
        binding.rvType.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_5), true, true));
        binding.rvType.setAdapter(skillAdapter);

        workContentAdapter = new FilterWorkAdapter(this);
        binding.rvWorks.setLayoutManager(new WrappableGridLayoutManager(this, 3));
        binding.rvWorks.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_5), true, true));
        binding.rvWorks.setAdapter(workContentAdapter);
    }

    private void loadInitialData() {
        // 本地是否存在技能
        if (DataSupport.count(Skill.class) == 0 || DataSupport.count(WorkContent.class) == 0) {
            // Either table being empty leads to a full fetch; loadAreas requests the skill list
            // from the server.
            loadAreas();
        } else {
            loadLocalSkills();
        }
        // Runs right after the skills are requested or shown, and matches the stored skill_id
        // against whatever skillAdapter holds at that moment.
        restoreFilter();
    }

    private void restoreFilter() {
        if (getIntent().getSerializableExtra("FILTER_DATA") != null) {
            // Every key read below needs a non-null value, since each one is turned into a string.
            filterData = new HashMap<>((HashMap<String, Object>) getIntent().getSerializableExtra("FILTER_DATA"));

            binding.tvAddress.setText(filterData.get("city_name").toString());
            cityId = filterData.get("city_id").toString();
            // 定位技术分类
            String skillId = filterData.get("skill_id").toString();
            for (int i = 0; i < skillAdapter.size(); i++) {
                if (skillAdapter.get(i).getTypeId().equals(skillId)) {
                    // Every skill whose type id matches is checked; no checks are cleared here.
                    skillAdapter.get(i).setCheck(true);
                }
            }
            skillAdapter.notifyDataSetChanged();
            // 获取有效工作内容
            List<WorkContent> workContents = DataSupport.where("skillId = ?", skillId).find(WorkContent.class);
            // The work contents for that skill come from the local table; the loop below finds the
            // stored one only if this event has already filled workContentAdapter.
            EventHub.post(new WorkContentListEvent(workContents));
            // 定位该工作内容
            for (int i = 0; i < workContentAdapter.size(); i++) {
                if (workContentAdapter.get(i).getWorkContentId().equals(filterData.get("work_content_id").toString())) {
                    workContentAdapter.get(i).setCheck(true);
                }
            }
            workContentAdapter.notifyDataSetChanged();
            binding.etMax.setText(filterData.get("max").toString());
            binding.etMin.setText(filterData.get("min").toString());
            // Any billing other than "day" shows as per project, matching the two values
            // applyFilter writes.
            binding.tvChange.setText(filterData.get("billing").toString().equals("day") ? "按日计" : "按项目计");
            binding.tvUnit.setText(filterData.get("billing").toString().equals("day") ? "元/日" : "元/项目");
            binding.tvBeginTime.setText(filterData.get("from").toString());
            binding.tvEndTime.setText(filterData.get("to").toString());
        }
    }

    private void applyFilter() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("city_id", cityId);
        params.put("city_name", binding.tvAddress.getText().toString());
        // Only the first checked skill and the first checked work content are sent, and with none
        // checked the ids stay "". Example: with A unchecked and B and C checked, B's id is sent.
        String skillId = "";
        for (int i = 0; i < skillAdapter.size(); i++) {
            if (skillAdapter.get(i).isCheck()) {
                skillId = skillAdapter.get(i).getTypeId();
                break;
            }
        }
        String workContentId = "";
        for (int i = 0; i < workContentAdapter.size(); i++) {
            if (workContentAdapter.get(i).isCheck()) {
                workContentId = workContentAdapter.get(i).getWorkContentId();
                break;
            }
        }
        params.put("skill_id", skillId);
        params.put("work_content_id", workContentId);
        String min = binding.etMin.getText().toString();
        String max = binding.etMax.getText().toString();
        // Prices go as raw text, so empty fields send "" and no range check is made.
        params.put("billing", binding.tvChange.getText().equals("按日计") ? "day" : "project");
        params.put("min", min);
        params.put("max", max);
        params.put("from", binding.tvBeginTime.getText().toString());
        params.put("to", binding.tvEndTime.getText().toString());

        // The map is posted on EventHub before the screen closes.
        EventHub.post(new ParamsEvent(params));
        this.finish();
    }

    // left clicked
    @Override
    public void onLeftClick() {
        this.finish();
    }

    @Override
    public void onAreaSelected(String provinceName, String cityName) {
        // The province and city names are joined with no separator, and this text is what
        // applyFilter sends as city_name.
        binding.tvAddress.setText(provinceName + cityName);
    }


    /**
     * 技能的响应事件
     */
    @Subscribe
    public void addWorkContent(WorkContentListEvent event) {
        // unCheckedSkill ends true only when at least one skill exists and none is checked; an
        // empty skill list leaves it false. Example: two unchecked skills set it true, so the work
        // list is hidden and emptied.
        boolean unCheckedSkill = false;
        for (int i = 0; i < skillAdapter.size(); i++) {
            if (skillAdapter.get(i).isCheck()) {
                unCheckedSkill = false;
                break;
            } else {
                unCheckedSkill = true;
            }
        }
        if (!unCheckedSkill) {
            binding.llyWorks.setVisibility(View.VISIBLE);
            workContentAdapter.clear();
            // The list is replaced, not appended to, so it holds only the last event's work
            // contents.
            workContentAdapter.addAll(event.getWorkContents());
            workContentAdapter.notifyDataSetChanged();
            workContentAdapter.onFinishLoadMore(true);
            workContentAdapter.hideLoadMore();
        } else {
            binding.llyWorks.setVisibility(View.GONE);
            workContentAdapter.clear();
            workContentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRightClick() {
        resetFilter();
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_filter);
    }

    public void loadAreas() {
        ServiceHolder.getSkillApi().getSkills().enqueue(new FilterCallback(this));
    }

    /**
     * 取出技能
     */
    public void loadLocalSkills() {
        showSkills(DataSupport.findAll(Skill.class));
    }

    @Override
    public void initData() {
        loadInitialData();
    }

    @Override
    public void initListener() {
        binding.tvEndTime.setOnClickListener(this);
        binding.tvBeginTime.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
        binding.tvChange.setOnClickListener(this);
        binding.llyArea.setOnClickListener(this);
        // datePicker is created in initView, so this needs initView to have run first.
        datePicker.setDateSelectListener(this);
    }

    @Override
    public void initView() {
        LoadingHelper.showMaterLoading(this, "加载中");
        setupTitleBar();
        setupLists();
        areaPicker = new AreaPickerView(this, this);
        datePicker = new DateToDatePickerView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_area:
                Systems.hideKeyboard(this);
                areaPicker.show();
                break;
            case R.id.tv_begin_time:
                Systems.hideKeyboard(this);
                datePicker.show();
                break;
            // Both time fields open the same range picker, and onDateSelect fills both fields at
            // once.
            case R.id.tv_end_time:
                Systems.hideKeyboard(this);
                datePicker.show();
                break;
            case R.id.tv_apply:
                applyFilter();
                break;
            case R.id.tv_change:
                toggleBilling();
                break;
        }
    }

    @Override
    public void onDateSelect(String beginTime, String endTime) {
        binding.tvBeginTime.setText(beginTime);
        binding.tvEndTime.setText(endTime);
    }
}
