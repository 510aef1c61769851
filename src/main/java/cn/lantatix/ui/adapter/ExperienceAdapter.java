/*
 * Binds a list of work experiences to item rows and wires their edit and delete actions at bind
 * time. For an employee login a row opens the editor; items flagged for editing get a delete icon
 * that stores the position and shows a confirm dialog; and the row at position 1 shows a text
 * control that reports a delete request to the ExperienceActionListener. Confirming the dialog
 * calls the delete API for the item at deletePosition, and ExperienceDeleteCallback removes that
 * item and notifies the listener when the call succeeds.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemExperienceBinding;
import cn.lantatix.entity.Experience;
import cn.lantatix.ui.dialog.ConfirmDialog;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class ExperienceAdapter extends SimpleAdapter<Experience> implements ConfirmDialog.ConfirmListener {
    private ItemExperienceBinding itemBinding;
    /**
     * Position chosen for deletion, -1 until a delete icon is tapped; deleteExperience reads it
     * when the request is sent and ExperienceDeleteCallback reads it again when the response
     * arrives.
     */
    int deletePosition = -1;
    /**
     * Affects only the row at position 1; setEditable does not rebind, so rows on screen change
     * only when they are next bound.
     */
    private boolean editable = false;
    /**
     * Callbacks to the screen: one for a delete request from the position 1 row, one after a
     * delete succeeds, with this adapter passed back.
     */
    public interface ExperienceActionListener {
        void onDeleteRequested();

        void onDeleteSucceeded(ExperienceAdapter adapter);
    }
    ExperienceActionListener listener;

    public ExperienceAdapter(Context context, ExperienceActionListener listener) {
        super(context);
        this.listener = listener;
    }

    private void bindEditAction(int position, ItemExperienceBinding binding) {
        // The stored login type must be non-null, as equals is called on it.
        if (Config.getString("login_type").equals("employee")) {
            binding.ivSelector.setVisibility(View.VISIBLE);

            binding.llWorks.setOnClickListener(new EditExperienceClickListener(this,position));
        }
    }

    private void bindDeleteAction(int position, ItemExperienceBinding binding) {
        // Only the second row can show the text control; every other row hides it, so a recycled
        // view bound to another position does not keep it visible.
        if (position == 1) {
            binding.tvLoadMore.setVisibility(editable ? View.VISIBLE : View.GONE);

            if (editable) {
                binding.tvLoadMore.setOnClickListener(new DeleteConfirmClickListener(this));
            }
        } else {
            binding.tvLoadMore.setVisibility(View.GONE);
        }
    }

    private void deleteExperience () {
        LoadingHelper.showMaterLoading(getContext(), "删除中...");
        // deletePosition must still point at the chosen item here; the loading indicator shown
        // above is hidden by the callback's onComplete.
        ServiceHolder.getResumeApi().deleteExperience(get(deletePosition).getId()).enqueue(new ExperienceDeleteCallback(this));
    }


    public ItemExperienceBinding getItemBinding() {
        return itemBinding;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public void onConfirm() {
        deleteExperience();
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_experience;
    }
    @Override
    public void onBindViewBinding(BaseViewHolder viewHolder, final int position) {
        if (viewHolder.getItemViewType() == R.layout.item_experience) {
            // A new dialog is made on each bind, with this adapter as its confirm listener, so
            // confirming reaches onConfirm.
            final ConfirmDialog deleteDialog = new ConfirmDialog(getContext(), "确定删除此工作经历？", this);
            // Holds only the most recently bound row, which is what getItemBinding returns.
            itemBinding = (ItemExperienceBinding) viewHolder.getBinding();

            // Only items whose isEdit is true get a delete listener on the expand icon.
            if (get(position).isEdit()) {
                itemBinding.ivExpand.setOnClickListener(new DeleteRequestClickListener(this,position,deleteDialog));
            }

            bindEditAction(position, itemBinding);
            bindDeleteAction(position, itemBinding);
        }
    }
}
