/*
 * Lists tech types with an add row at the last position. The last position uses the default layout
 * with a SkillAddClickListener, and earlier positions use item_register_tech_type with a
 * TechTypeItemClickListener. Both listeners read context and selectedSkills directly from this
 * adapter to start TechnicalTypeActivity.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemRegisterTechTypeBinding;
import cn.lantatix.databinding.ItemRegisterTechTypeDefaultBinding;
import cn.lantatix.entity.Skill;
import cn.lantatix.entity.TechType;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

import org.litepal.crud.DataSupport;

public class TechTypeAdapter extends SimpleAdapter<TechType> {

    Context context;
    private ItemRegisterTechTypeBinding lastBinding;
    int[] selectedSkills;

    public TechTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public void setSelectedSkills(int[] selectedSkills) {
        this.selectedSkills = selectedSkills;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return position == getItemCount() - 1 ? R.layout.item_register_tech_type_default : R.layout.item_register_tech_type;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == R.layout.item_register_tech_type_default) {
            ItemRegisterTechTypeDefaultBinding binding = (ItemRegisterTechTypeDefaultBinding) holder.getBinding();
            // Counts every Skill row stored through LitePal, and the add row hides when the item
            // count exceeds that count. Example: 3 stored skills with 4 rows hides it, while 3
            // rows shows it.
            int allCount = DataSupport.findAll(Skill.class).size();
            if (getItemCount() > allCount) {
                binding.rootLayout.setVisibility(View.GONE);
            } else {
                binding.rootLayout.setVisibility(View.VISIBLE);
            }
            binding.rootLayout.setOnClickListener(new SkillAddClickListener(this, position));
        } else {
            // Only the most recently bound type row is kept in lastBinding.
            lastBinding = (ItemRegisterTechTypeBinding) holder.getBinding();
            lastBinding.rootLayout.setOnClickListener(new TechTypeItemClickListener(this, position));
        }
    }
}
