/*
 * Lets the user pick a technical type, either to add a new one or, when IS_EDIT is set, to change
 * or delete an existing one. Skills come from the local database, or from the server through
 * TechnicalTypeLoadCallback when either cached table is empty. populateSkills and
 * selectInitialItem are the two steps that fill the list and check a starting row. Types already
 * chosen, passed as the select id array, are marked selected, and onTypeClick keeps one row
 * checked at a time. Next passes a TechType to TechnicalLevelActivity, and delete posts a removal
 * event.
 */
package cn.lantatix.ui.activity.register;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityTechnicalTypeBinding;
import cn.lantatix.entity.Skill;
import cn.lantatix.entity.TechType;
import cn.lantatix.entity.WorkContent;
import cn.lantatix.ui.adapter.TechnicalTypeAdapter;
import cn.lantatix.ui.event.TechTypeRemoveEvent;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.ui.activity.BaseActivity;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 技术类别界面
 */

public class TechnicalTypeActivity extends BaseActivity implements View.OnClickListener, TechnicalTypeAdapter.OnTypeClickListener, TitleBarViewModel.TitleBarClickListener {

    private ActivityTechnicalTypeBinding binding;
    TechnicalTypeAdapter typeAdapter;
    /**
     * Value of the SKILL_SELECT_PARAMS_COUNT extra, -1 if absent; onRightClick compares it before
     * deleting.
     */
    private int selectCount;
    private String selectedTypeName;
    /**
     * The TechType from the intent in edit mode; in add mode it stays null until next is pressed,
     * which creates a new one.
     */
    private TechType editingType;

    private boolean isEdit = false;
    /**
     * Id of the checked row, set by onTypeClick; stays "1" if no row is ever checked.
     */
    private String selectedTypeId = "1";
    /**
     * The type id the entry had before editing; it is passed on with the edit so the original can
     * be identified.
     */
    private String lastSkillId = "1";

    private void fetchSkills() {
        ServiceHolder.getSkillApi().getSkills().enqueue(new TechnicalTypeLoadCallback(this));
    }

    /**
     * Marks as selected each skill whose id appears in the select extra, using id minus one as the
     * list index, so ids must be 1-based and follow the database order. In edit mode the type
     * being edited is skipped so it stays available. Example: select {2, 4} marks rows 1 and 3. At
     * the end, the loading indicator opened in initData is hidden.
     */
    void populateSkills() {
        List<Skill> skills = DataSupport.findAll(Skill.class);
        int[] sel = getIntent().getIntArrayExtra("select");

        if (sel != null) {
            for (int i = 0; i < sel.length; i++) {
                if (isEdit) {
                    if (sel[i] != editingType.getType_id()) {
                        skills.get(sel[i] - 1).setSelected(true);
                    }
                } else {
                    skills.get(sel[i] - 1).setSelected(true);
                }
            }
        }

        typeAdapter.addAll(skills);
        typeAdapter.notifyDataSetChanged();
        typeAdapter.onFinishLoadMore(true);
        typeAdapter.hideLoadMore();
        LoadingHelper.hideMaterLoading();
    }

    /**
     * When adding, checks the first skill that is not already selected. If every skill is
     * selected, first stays -1, and onTypeClick(-1) unchecks every row and leaves selectedTypeId
     * unchanged. When editing, checks the row of the edited type and records its id as
     * lastSkillId.
     */
    void selectInitialItem() {
        if (!isEdit) {
            int first = -1;
            for (int i = 0; i < typeAdapter.size(); i++) {
                if (!((Skill) typeAdapter.get(i)).isSelected()) {
                    first = i;
                    break;
                }
            }
            onTypeClick(first);
        } else {
            onTypeClick(editingType.getType_id() - 1);
            lastSkillId = String.valueOf(editingType.getType_id());
        }
    }

    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this, this);
        if (isEdit) {
            viewModel.setRightIcon(R.drawable.ic_delete_tech_type);
        }
        viewModel.setTitle("技术类别");
        viewModel.setBackgroundColor(getResources().getColor(R.color.title_bar_gray));
        binding.setTitleBar(viewModel);
    }

    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (isEdit) {
            typeAdapter = new TechnicalTypeAdapter(this);
        } else {
            typeAdapter = new TechnicalTypeAdapter(this);
        }
        binding.recyclerView.setAdapter(typeAdapter);
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onTypeClick(int position) {
        // Rewrites every row so only position ends up checked, and remembers that row's id and
        // name for onClick.
        for (int i = 0; i < typeAdapter.getItemCount(); i++) {
            Skill bean = (Skill) typeAdapter.get(i);
            if (i == position) {
                selectedTypeId = bean.getTypeId();
                selectedTypeName = bean.getName();
                bean.setCheck(true);
            } else {
                bean.setCheck(false);
            }
            typeAdapter.set(i, bean);
        }
        typeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRightClick() {
        if (isEdit) {
            // Deletion is refused while selectCount is below 3, which includes the -1 default when
            // the extra is missing.
            if (selectCount < 3) {
                ToastHelper.showMessage(this, "至少选择一个技术类别和工作内容");
            } else {
                // Posts the list position, the entry's id and its type id, then closes this
                // screen.
                EventHub.post(new TechTypeRemoveEvent(getIntent().getIntExtra("SKILL_SELECT_PARAMS_POSITION", -1), editingType.getId(), String.valueOf(editingType.getType_id())));
                ToastHelper.showMessage(this, "删除成功");
                finish();
            }
        }
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_technical_type);
        // Both extras are read before the view is built, because setupTitleBar and
        // setupRecyclerView depend on isEdit.
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        selectCount = getIntent().getIntExtra("SKILL_SELECT_PARAMS_COUNT", -1);
    }

    @Override
    public void initData() {
        LoadingHelper.showMaterLoading(this, "加载技术类别中...");
        if (isEdit) {
            editingType = (TechType) getIntent().getSerializableExtra("SKILL_SELECT_PARAMS_SKILL");
        }
        // Uses the cache only when both tables have rows; otherwise the skills are fetched from
        // the server and the list is not filled here.
        if (DataSupport.count(Skill.class) == 0 || DataSupport.count(WorkContent.class) == 0) {
            fetchSkills();
        } else {
            populateSkills();
            selectInitialItem();
        }
    }

    @Override
    public void initListener() {
        binding.nextButton.setOnClickListener(this);
        typeAdapter.setListener(this);
    }

    @Override
    public void initView() {
        setupRecyclerView();
        setupTitleBar();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                Intent intent = new Intent(this, TechnicalLevelActivity.class);
                // Edit mode changes the TechType received from the intent and forwards the
                // position and the original id; add mode builds a new TechType holding only a name
                // and an id.
                if (isEdit) {
                    editingType.setType_id(Integer.parseInt(selectedTypeId));
                    editingType.setType(selectedTypeName);
                    intent.putExtra("IS_EDIT", true);
                    intent.putExtra("SKILL_SELECT_PARAMS_LAST_SKILL_ID", lastSkillId);
                    intent.putExtra("SKILL_SELECT_PARAMS_POSITION", getIntent().getIntExtra("SKILL_SELECT_PARAMS_POSITION", -1));
                } else {
                    // selectedTypeName has no default, so it is null if no row was checked.
                    editingType = new TechType(selectedTypeName, null);
                    editingType.setType_id(Integer.parseInt(selectedTypeId));
                }
                intent.putExtra("SKILL_SELECT_PARAMS_SKILL", editingType);
                startActivity(intent);
                break;
        }
    }
}
