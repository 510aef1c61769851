/*
 * Lists projects for a dialog using item_dialog_project rows. Each row's rbProject view gets a
 * ProjectItemClickListener that reports the bound position to the ProjectSelectListener given at
 * construction.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemDialogProjectBinding;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class ProjectDialogAdapter extends SimpleAdapter {

    private Context context;

    ProjectSelectListener listener;

    public interface ProjectSelectListener {
        void onItemClick(int position);
    }

    public ProjectDialogAdapter(Context context, ProjectSelectListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_dialog_project;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        // The base class's binding runs before the click handler is attached.
        super.onBindViewBinding(holder, position);
        if (holder.getItemViewType() == R.layout.item_dialog_project) {
            ItemDialogProjectBinding binding = (ItemDialogProjectBinding) holder.getBinding();
            binding.rbProject.setOnClickListener(new ProjectItemClickListener(this, position));
        }
    }
}
