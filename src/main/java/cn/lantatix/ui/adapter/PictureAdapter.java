/*
 * Shows project pictures as item_project_picture cells. Each bind attaches a zoom handler to the
 * picture, and a delete handler to the secondary icon only for items in edit mode. Both handlers
 * look up the row from the holder when tapped.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;

import cn.lantatix.R;
import cn.lantatix.databinding.ItemProjectPictureBinding;
import cn.lantatix.entity.Picture;

import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

public class PictureAdapter extends SimpleAdapter<Picture> {

    /**
     * Package-visible so that PictureDeleteClickListener can read it at tap time. It stays null
     * until setListener is called.
     */
    PictureDeleteListener listener;

    public interface PictureDeleteListener {
        void onDelete(int position);
    }

    public void setListener(PictureDeleteListener listener) {
        this.listener = listener;
    }

    public PictureAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId(int position) {
        return R.layout.item_project_picture;
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, final int position) {
        if (holder.getItemViewType() == R.layout.item_project_picture) {
            final ItemProjectPictureBinding binding = (ItemProjectPictureBinding) holder.getBinding();
            if (get(position).isEdit()) {
                binding.secondaryIcon.setOnClickListener(new PictureDeleteClickListener(this, holder));
            }
            binding.pictureView.setOnClickListener(new PictureZoomClickListener(this, holder));
        }
    }

}
