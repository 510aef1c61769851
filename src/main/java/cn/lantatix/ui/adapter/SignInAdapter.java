/*
 * Binds sign-in rows, each showing one EmployerAttendance with normal and abnormal choices and a
 * remarks field. Items can pick their own layout through LayoutId, and only item_sign_in rows are
 * wired. Each sign-in row derives its normal flag from the status string on bind. The choice
 * listeners edit the record in place and notify the SignInListener, and the remarks watcher
 * reports text per position.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import cn.lantatix.R;
import cn.lantatix.databinding.SignInItemBinding;
import cn.lantatix.entity.EmployerAttendance;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;
import io.galvafen.library.ui.adapter.v7.ViewHolder.LayoutId;
import io.galvafen.library.util.Strings;

public class SignInAdapter extends SimpleAdapter {
    SignInListener listener;
    /**
     * Holders that already carry a remarks watcher; the weak keys let discarded holders be
     * collected instead of being kept here.
     */
    private final Set<BaseViewHolder> watchedHolders = Collections.newSetFromMap(new WeakHashMap<BaseViewHolder, Boolean>());

    public SignInAdapter(Context context) {
        super(context);
    }

    public interface SignInListener {
        void onAttendanceChanged();

        void onAttendanceReported(int position, String remarks);
    }

    public void setListener(SignInListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getItemLayoutId(int position) {
        // Items implementing LayoutId supply their own layout; any other item uses the sign-in row
        // layout.
        return (get(position) instanceof LayoutId) ? (((LayoutId) get(position)).getItemLayoutId()) : R.layout.item_sign_in;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        super.onBindViewBinding(holder, position);
        if (holder.getItemViewType() == R.layout.item_sign_in) {
            final SignInItemBinding binding = (SignInItemBinding) holder.getBinding();
            // The cast requires every item shown with the sign-in layout to be an
            // EmployerAttendance.
            final EmployerAttendance attendance = (EmployerAttendance) get(holder.getAdapterPosition());
            // Recomputed on each bind, so the flag follows the status: only a status equal to
            // "normal" counts as normal.
            attendance.setNormal(Strings.isEquals(attendance.getStatus(), "normal"));
            binding.setAttendance(attendance);
            // rbMale acts as the normal choice and rbFemale as the abnormal one; new listeners
            // bound to this row's record replace the old ones on each bind.
            binding.rbMale.setOnClickListener(new SignInNormalClickListener(this, attendance, binding));
            binding.rbFemale.setOnClickListener(new SignInAbnormalClickListener(this, attendance, binding));
            // The watcher reads the holder's current position, so one per holder serves every bind.
            if (watchedHolders.add(holder)) {
                binding.etRemarks.addTextChangedListener(new RemarksTextWatcher(this, holder));
            }
        }
    }
}
