/*
 * Binds job rating rows, each with three rating bars, a remarks field and an avatar. Every bind
 * gives the bars and the avatar new listeners built from this adapter and the view holder. The
 * remarks field gets its text watcher only the first time a holder is seen, which a weak set
 * tracks. The callback interface covers the three ratings, the comment and a submit action, each
 * keyed by row position. readOnly turns rows into indicator-only bars when they are next bound.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemJobRatingBinding;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class RatingAdapter extends SimpleAdapter {
    public interface RatingChangeListener {
        void onProfessionRatingChanged(int position, float rating);
        void onAttitudeRatingChanged(int position, float rating);
        void onIntegrityRatingChanged(int position, float rating);
        void onCommentChanged(int position, String comment);
        void onSubmitClick(int position);
    }
    /**
     * Set through setListener; null until then.
     */
    RatingChangeListener listener;
    /**
     * Read only while binding, so setReadOnly reaches rows bound after it is called.
     */
    private boolean readOnly = false;
    /**
     * Keys are held weakly, so a holder the RecyclerView drops can leave the set; newSetFromMap
     * makes add return false for a holder already present.
     */
    private final Set<BaseViewHolder> watchedHolders = Collections.newSetFromMap(new WeakHashMap<BaseViewHolder, Boolean>());


    public RatingAdapter(Context context) {
        super(context);
    }

    public void setListener(RatingChangeListener listener) {
        this.listener = listener;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_job_rating;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder viewHolder, final int position) {
        super.onBindViewBinding(viewHolder, position);
        if (viewHolder.getItemViewType() == R.layout.item_job_rating) {
            ItemJobRatingBinding binding = (ItemJobRatingBinding) viewHolder.getBinding();
            // Read-only rows show their ratings as indicators.
            binding.setIndicatorOnly(readOnly);
            // Setting a bar listener replaces the one from an earlier bind of this holder, so the
            // bars need no tracking, unlike text watchers, which addTextChangedListener stacks.
            binding.professionBar.setOnRatingBarChangeListener(new ProfessionRatingListener(this, viewHolder));
            binding.attitudeBar.setOnRatingBarChangeListener(new AttitudeRatingListener(this, viewHolder));
            binding.integrityBar.setOnRatingBarChangeListener(new IntegrityRatingListener(this, viewHolder));
            // The watcher reads the holder's current position, so one per holder serves every bind.
            if (watchedHolders.add(viewHolder)) {
                binding.remarksView.addTextChangedListener(new CommentWatcher(this, viewHolder));
            }
            // Replaced on every bind, like the bar listeners.
            binding.avatarView.setOnClickListener(new ItemClickListener(this, viewHolder));
        }
    }
}
