/*
 * Lists chosen skills followed by one default row for adding a skill. Skill rows open the edit
 * screen through SkillEditClickListener, and the default row gets SkillSelectAddClickListener. The
 * default row hides its add entry once the list is longer than the number of Skill records stored
 * in the local database.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.SkillSelectDefaultBinding;
import cn.lantatix.databinding.SkillSelectItemBinding;
import cn.lantatix.entity.Skill;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

import org.litepal.crud.DataSupport;

public class SkillSelectAdapter extends SimpleAdapter {
    /**
     * Handed to the edit screen under the key "select"; null means no ids are sent.
     */
    int[] selectedIds;
    Context context;

    public SkillSelectAdapter(Context context) {
        super(context);
        this.context = context;
    }

    private void bindDefaultSkillClick(int position, SkillSelectDefaultBinding binding) {
        binding.tvType.setOnClickListener(new SkillSelectAddClickListener(this, position));
    }

    public void setSelectedIds(int[] selectedIds) {
        this.selectedIds = selectedIds;
    }

    private void bindSkillItemClick(int position, SkillSelectItemBinding binding) {
        binding.llyRoot.setOnClickListener(new SkillEditClickListener(this, position));
    }

    @Override
    protected int getItemLayoutId(int position) {
        // The last row is the default add row, e.g. with 3 items, rows 0 and 1 are skills and row
        // 2 is the add row.
        return position == getItemCount() - 1 ? R.layout.item_skill_select_default : R.layout.item_skill_select;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == R.layout.item_skill_select_default) {
            final SkillSelectDefaultBinding binding = (SkillSelectDefaultBinding) holder.getBinding();
            // Queries every stored Skill on each bind of the add row. With 5 stored skills, 6
            // items (5 chosen plus the add row) hide the entry, and 5 or fewer show it.
            int count = DataSupport.findAll(Skill.class).size();
            if (getItemCount() > count) {
                binding.tvType.setVisibility(View.GONE);
            } else {
                binding.tvType.setVisibility(View.VISIBLE);
            }
            // The click listener is attached even when the entry is hidden.
            bindDefaultSkillClick(position, binding);
        }
        if (holder.getItemViewType() == R.layout.item_skill_select) {
            SkillSelectItemBinding binding2 = (SkillSelectItemBinding) holder.getBinding();
            // A new listener carrying the bind-time position is attached on each bind.
            bindSkillItemClick(position, binding2);
        }
    }

}
