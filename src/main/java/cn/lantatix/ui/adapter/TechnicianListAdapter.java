package cn.lantatix.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemTechnicianBinding;
import cn.lantatix.entity.Employee;
import cn.lantatix.entity.Skills;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

import java.util.Iterator;

public class TechnicianListAdapter extends SimpleAdapter {
    public TechnicianListAdapter(Context context) {
        super(context);
        onFinishLoadMore(true);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_technician;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        super.onBindViewBinding(holder, position);
        ItemTechnicianBinding binding = (ItemTechnicianBinding) holder.getBinding();
        Employee employee = (Employee) get(holder.getAdapterPosition());
        // Clears the skill views first because holders are reused; otherwise each bind would
        // append to the previous row's skills.
        binding.skillsLayout.removeAllViews();
        Iterator<Skills> it = employee.getSkills().iterator();
        while (it.hasNext()) {
            Skills skills = it.next();
            TextView skillText = new TextView(getContext());
            // Each line shows the skill name, then a dash and its first work content in small grey
            // text; a skill without work content shows the dash alone.
            String workContent = skills.getSkill().getWorkContent().isEmpty() ? "" : skills.getSkill().getWorkContent().get(0).getName();
            skillText.setText(Html.fromHtml("<font color=\"#346fa7\">" + skills.getSkill().getName() + "</font><small><font color=\"#959595\">—" + workContent + "</small>"));
            // Full-width lines, each only as tall as its text.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // A dp_3 top gap separates consecutive skill lines.
            lp.setMargins(0, getContext().getResources().getDimensionPixelOffset(R.dimen.dp_3), 0, 0);
            skillText.setLayoutParams(lp);
            binding.skillsLayout.addView(skillText);
        }
        binding.getRoot().setOnClickListener(new TechnicianClickListener(this, employee));
    }
}
