/*
 * Lets the user pick one work content for the technical type chosen on the previous screen. Work
 * contents for that type are read from the local database into the adapter, followed by a
 * placeholder row, and onLevelClick keeps at most one real row checked. On apply, the checked
 * content is written into the passed TechType and posted either as an edit event or as a new-type
 * event. The type screen and this screen are then closed together.
 */
package cn.lantatix.ui.activity.register;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ActivityTechnicalLevelBinding;
import cn.lantatix.entity.TechType;
import cn.lantatix.entity.WorkContent;
import cn.lantatix.ui.adapter.TechnicalLevelAdapter;
import cn.lantatix.ui.event.TechTypeEditEvent;
import cn.lantatix.ui.event.TechTypeEvent;
import cn.lantatix.ui.widget.TitleBarViewModel;

import io.galvafen.library.AppManager;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Strings;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 技能等级界面
 */

public class TechnicalLevelActivity extends BaseActivity implements View.OnClickListener, TechnicalLevelAdapter.OnLevelClickListener {
    private ActivityTechnicalLevelBinding binding;
    private TechType selectedType;
    private TechnicalLevelAdapter levelAdapter;
    /**
     * Set again from the intent in restoreCheckedLevel; onClick reads the extra directly instead
     * of this field.
     */
    private boolean isEdit = false;

    /**
     * In edit mode, checks the row whose work content id equals the type's stored level id as
     * text. If no row matches, or when not editing, the first row is checked. Example: level_id 5
     * matches a row whose id is "5". If several rows match, the last one stays checked, because
     * each onLevelClick clears the others.
     */
    private void restoreCheckedLevel() {
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
        if (isEdit) {
            boolean result = false;

            for (int i = 0; i < levelAdapter.getItemCount() - 1; i++) {
                if (Strings.isEquals(((WorkContent) levelAdapter.get(i)).getWorkContentId(), selectedType.getLevel_id() + "")) {
                    onLevelClick(i);
                    result = true;
                }
            }
            if (!result) {
                onLevelClick(0);
            }
        } else {
            onLevelClick(0);
        }
    }

    private void setupTitleBar() {
        TitleBarViewModel viewModel = new TitleBarViewModel(this, new TechnicalLevelDialogListener(this));
        viewModel.setTitle("工作内容");
        viewModel.setBackgroundColor(getResources().getColor(R.color.title_bar_gray));
        binding.setTitleBar(viewModel);
    }

    private void setupRecyclerView() {
        levelAdapter = new TechnicalLevelAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(levelAdapter);
    }

    /**
     * Checks the row at position and unchecks every other real row, so a click leaves a single
     * checked item; the placeholder at the end is never touched. A position outside the real rows
     * clears all checks.
     */
    @Override
    public void onLevelClick(int position) {
        for (int i = 0; i < levelAdapter.getItemCount() - 1; i++) {
            WorkContent content = (WorkContent) levelAdapter.get(i);
            if (i == position) {
                content.setCheck(true);
            } else {
                content.setCheck(false);
            }
        }
        levelAdapter.notifyDataSetChanged();
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_technical_level);
    }

    @Override
    public void initData() {
        // levelAdapter must already exist here; it is created in setupRecyclerView.
        selectedType = (TechType) getIntent().getSerializableExtra("SKILL_SELECT_PARAMS_SKILL");
        // Work contents are filtered by the type's id, which the stored rows hold as skillId.
        List<WorkContent> contents = DataSupport.where("skillId = ?", selectedType.getType_id() + "").find(WorkContent.class);
        levelAdapter.addAll(contents);
        // trailing placeholder item; loops above skip the last position
        levelAdapter.add("");
        levelAdapter.notifyDataSetChanged();
        // Marks loading as finished and hides the load-more footer, since the whole list comes
        // from local storage.
        levelAdapter.onFinishLoadMore(true);
        levelAdapter.hideLoadMore();
        restoreCheckedLevel();
    }

    @Override
    public void initListener() {
        levelAdapter.setListener(this);
        binding.applyButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setupTitleBar();
        setupRecyclerView();
    }

    @Override
    public void onClick(View view) {
        // Copies the checked content's id and name into selectedType. The id string is parsed as
        // an integer, so a non-numeric id throws NumberFormatException.
        for (int i = 0; i < levelAdapter.size() - 1; i++) {
            if (((WorkContent) levelAdapter.get(i)).isCheck()) {
                WorkContent content = (WorkContent) levelAdapter.get(i);
                selectedType.setLevel_id(Integer.parseInt(content.getWorkContentId()));
                selectedType.setLevel(content.getName());
            }
        }

        // Edit mode posts the list position and the previous skill id along with the type;
        // otherwise only the type is posted, as a new one.
        if (getIntent().getBooleanExtra("IS_EDIT", false)) {
            EventHub.post(new TechTypeEditEvent(getIntent().getIntExtra("SKILL_SELECT_PARAMS_POSITION", -1), getIntent().getStringExtra("SKILL_SELECT_PARAMS_LAST_SKILL_ID"), selectedType));
        } else {
            EventHub.post(new TechTypeEvent(selectedType));
        }
        // Closes the type-selection screen beneath this one as well as this screen.
        AppManager.finishActivity(TechnicalTypeActivity.class);
        finish();
    }
}
