package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;
import cn.lantatix.databinding.StatusTypeItemBinding;
import cn.lantatix.entity.Skill;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class WorkContentAdapter extends SimpleAdapter {
    public WorkContentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_status_type;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == R.layout.item_status_type) {
            StatusTypeItemBinding binding = (StatusTypeItemBinding) holder.getBinding();
            Skill skill = (Skill) get(position);
            // Shows only the first work content of each skill, prefixed by a dash; a skill without
            // work content shows the dash alone.
            binding.tvWorkContent.setText(skill.getWorkContent().isEmpty() ? "—" : "—" + skill.getWorkContent().get(0).getName());
        }
    }

}
