/*
 * Builds a three-row resume page: row 0 is a header with name and gender, row 1 holds a nested
 * experience list and row 2 a nested picture grid. Each nested list is backed by a child adapter
 * created once in the constructor. Binding rows 1 and 2 stores their bindings in fields, so
 * setExperiences, addExperience, setPictures, refreshPictureSection and updatePictures use views
 * that exist only after those rows have been bound at least once. Click listeners in the same
 * package reach back into these fields and the toggle methods to switch edit mode and expand the
 * experience list. When login_type is "employer", the add and edit buttons are hidden.
 */
package cn.lantatix.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.databinding.ResumeContentExpBinding;
import cn.lantatix.databinding.ResumeContentPicBinding;
import cn.lantatix.databinding.ResumeHeaderBinding;
import cn.lantatix.entity.Experience;
import cn.lantatix.entity.Picture;
import cn.lantatix.ui.dialog.BottomMenuDialog;
import cn.lantatix.ui.widget.SpacingItemDecoration;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.WrappableGridLayoutManager;

import io.galvafen.library.Config;
import io.galvafen.library.ui.adapter.v7.SimpleAdapter;
import io.galvafen.library.ui.adapter.v7.ViewHolder.BaseViewHolder;

import java.util.List;

public class ResumeAdapter extends SimpleAdapter implements ExperienceAdapter.ExperienceActionListener {

    private String name;
    private String gender;

    /**
     * Package-visible because ResumeEditClickListener reads experienceAdapter and
     * experienceBinding, and ResumeDialogClickListener shows experienceDialog.
     */
    ExperienceAdapter experienceAdapter;
    PictureAdapter pictureAdapter;
    /**
     * Null until setExperienceDialogListener creates it.
     */
    BottomMenuDialog experienceDialog;

    /**
     * Edit state for each section. Each toggle flips it and pushes the new value onto every item
     * in the matching child adapter.
     */
    private boolean editingExperience = false;
    private boolean editingPicture = false;

    private BottomMenuDialog.BottomMenuListener experienceDialogListener;
    private PictureAdapter.PictureDeleteListener pictureListener;

    /**
     * Full list from the last setExperiences call that had more than two items. onDeleteRequested
     * appends its entries from index 2 onward.
     */
    private List<Experience> experiences;
    ResumeContentExpBinding experienceBinding;
    ResumeContentPicBinding pictureBinding;
    private SpacingItemDecoration pictureSpacing;

    public ResumeAdapter(Context context, String name, String gender) {
        super(context);
        this.name = name;
        this.gender = gender;
        // The child adapters outlive row rebinding, because onBindViewBinding only reattaches them
        // to the nested RecyclerViews. Their data therefore survives a rebind.
        experienceAdapter = new ExperienceAdapter(getContext(), this);
        experienceAdapter.onFinishLoadMore(true);
        experienceAdapter.hideLoadMore();
        pictureAdapter = new PictureAdapter(getContext());
        pictureAdapter.onFinishLoadMore(true);
        pictureAdapter.hideLoadMore();
    }

    // Only the first two experiences are shown; the rest are kept until expanded
    private void showExperiences(List<Experience> experiences) {
        // Example: five experiences add indexes 0 and 1 and mark the adapter editable. Two or
        // fewer are all added, and editable is set to false.
        if (experiences.size() > 2) {
            experienceAdapter.add(experiences.get(0));
            experienceAdapter.add(experiences.get(1));
            this.experiences = experiences;
            experienceAdapter.setEditable(true);
        } else {
            experienceAdapter.addAll(experiences);
            experienceAdapter.setEditable(false);
        }
    }

    private void setupExperienceList() {
        experienceBinding.rvWorks.setLayoutManager(new LinearLayoutManager(getContext()));
        experienceBinding.rvWorks.setAdapter(experienceAdapter);
    }

    /**
     * tvNewExp is shown first and the other views follow emptiness. The employer check runs last,
     * so it overrides both buttons.
     */
    private void updateExperienceVisibility() {
        experienceBinding.tvNewExp.setVisibility(View.VISIBLE);
        experienceBinding.tvEditExp.setVisibility(experienceAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        experienceBinding.llyContent.setVisibility(experienceAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        if (Config.getString("login_type").equals("employer")) {
            experienceBinding.tvNewExp.setVisibility(View.GONE);
            experienceBinding.tvEditExp.setVisibility(View.GONE);
        }
    }

    private void bindExperienceClicks() {
        experienceBinding.tvNewExp.setOnClickListener(new AddExperienceClickListener(this));
        experienceBinding.tvEditExp.setOnClickListener(new ResumeEditClickListener(this));
    }

    /**
     * Does not notify the child adapter; ResumeEditClickListener calls notifyDataSetChanged after
     * calling this.
     */
    final void toggleExperienceEdit() {
        editingExperience = !editingExperience;
        for (int i = 0; i < experienceAdapter.size(); i++) {
            experienceAdapter.get(i).setEdit(editingExperience);
        }
    }

    private void setupPictureList() {
        pictureBinding.rvPictures.setLayoutManager(new WrappableGridLayoutManager(getContext(), 3));
        // The decoration is created once and removed before it is added. Rebinding row 2 therefore
        // leaves exactly one spacing decoration on the grid instead of stacking them.
        if (pictureSpacing == null) {
            pictureSpacing = new SpacingItemDecoration(
                    getContext().getResources().getDimensionPixelSize(R.dimen.dp_6), false, true);
        }
        pictureBinding.rvPictures.removeItemDecoration(pictureSpacing);
        pictureBinding.rvPictures.addItemDecoration(pictureSpacing);
        pictureBinding.rvPictures.setAdapter(pictureAdapter);
    }

    private void updatePictureVisibility() {
        // The add button hides at exactly six pictures; with five it is still shown.
        pictureBinding.tvNewPicture.setVisibility(pictureAdapter.size() == 6 ? View.GONE : View.VISIBLE);
        pictureBinding.tvEditPicture.setVisibility(pictureAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        pictureBinding.llyContent.setVisibility(pictureAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        if (Config.getString("login_type").equals("employer")) {
            pictureBinding.tvNewPicture.setVisibility(View.GONE);
            pictureBinding.tvEditPicture.setVisibility(View.GONE);
        }
    }

    private void bindPictureClicks() {
        pictureBinding.tvNewPicture.setOnClickListener(new ResumeDialogClickListener(this));
        pictureBinding.tvEditPicture.setOnClickListener(new HeaderClickListener(this));
    }

    final void togglePictureEdit() {
        editingPicture = !editingPicture;
        for (int i = 0; i < pictureAdapter.size(); i++) {
            pictureAdapter.get(i).setEdit(editingPicture);
        }
    }

    public ExperienceAdapter getExperienceAdapter() {
        return this.experienceAdapter;
    }

    public PictureAdapter getPictureAdapter() {
        return this.pictureAdapter;
    }

    /**
     * Position picks the row: 0 is the header, 1 is the experience section, and any position from
     * 2 on is the picture section.
     */
    @Override
    protected int getItemLayoutId(int position) {
        return position == 0 ? R.layout.item_resume_header : position == 1 ? R.layout.item_resume_content_exp
                : R.layout.item_resume_content_pic;
    }

    // Appends the experiences held back by showExperiences
    @Override
    public void onDeleteRequested() {
        // Starts at 2 because showExperiences already added indexes 0 and 1. setEditable(false)
        // then clears the flag that makes ResumeEditClickListener call this method.
        for (int i = 2; i < experiences.size(); i++) {
            experienceAdapter.add(experiences.get(i));
        }
        experienceAdapter.notifyDataSetChanged();
        experienceAdapter.setEditable(false);
    }

    @Override
    public void onDeleteSucceeded(ExperienceAdapter adapter) {
        updateExperienceVisibility();
        if (adapter.size() > 0) {
            experienceBinding.tvNewExp.setVisibility(View.GONE);
        } else {
            AppUtils.toggleEditMode(experienceBinding.tvNewExp, experienceBinding.tvEditExp);
            toggleExperienceEdit();
        }
    }

    @Override
    public void onBindViewBinding(BaseViewHolder holder, int position) {
        // The header reads the name and gender captured at construction. "male" gives one gender
        // label and any other value gives the other.
        if (holder.getItemViewType() == R.layout.item_resume_header) {
            ResumeHeaderBinding binding = (ResumeHeaderBinding) holder.getBinding();
            binding.tvName.setText("姓名：" + name);
            binding.tvGender.setText("性别：" + (gender.equals("male") ? "男" : "女"));
        }

        if (holder.getItemViewType() == R.layout.item_resume_content_exp) {
            // Saved so that later update methods and this package's listeners can reach this row's
            // views.
            experienceBinding = (ResumeContentExpBinding) holder.getBinding();
            setupExperienceList();
            bindExperienceClicks();
        }

        if (holder.getItemViewType() == R.layout.item_resume_content_pic) {
            pictureBinding = (ResumeContentPicBinding) holder.getBinding();
            setupPictureList();
            bindPictureClicks();
        }
    }

    /**
     * The dialog is built here, so this must run before ResumeDialogClickListener fires, because
     * that listener calls show on experienceDialog.
     */
    public void setExperienceDialogListener(BottomMenuDialog.BottomMenuListener experienceDialogListener) {
        this.experienceDialogListener = experienceDialogListener;
        experienceDialog = new BottomMenuDialog(getContext(), experienceDialogListener, false);
    }

    public void addExperience(Experience item) {
        experienceAdapter.add(item);
        experienceAdapter.notifyDataSetChanged();
        updateExperienceVisibility();
    }

    /**
     * Clearing first means a second call replaces the list instead of appending to it.
     */
    public void setExperiences(List<Experience> experiences) {
        experienceAdapter.clear();
        showExperiences(experiences);
        experienceAdapter.notifyDataSetChanged();
        updateExperienceVisibility();
    }

    public void setPictureListener(PictureAdapter.PictureDeleteListener pictureListener) {
        this.pictureListener = pictureListener;
    }

    /**
     * The delete listener is handed on only here, so setPictureListener must be called before
     * setPictures for it to take effect.
     */
    public void setPictures(List<Picture> pictures) {
        pictureAdapter.clear();
        pictureAdapter.addAll(pictures);
        pictureAdapter.notifyDataSetChanged();
        pictureAdapter.setListener(pictureListener);
        updatePictureVisibility();
    }

    /**
     * Recomputes the picture controls after the count changes, without the employer check. When
     * the grid has become empty, the picture edit flag and the button pair are toggled back.
     */
    public void refreshPictureSection() {
        pictureBinding.tvEditPicture.setVisibility(pictureAdapter.size() == 0 ? View.GONE : View.VISIBLE);
        pictureBinding.tvNewPicture.setVisibility(pictureAdapter.size() == 6 ? View.GONE : View.VISIBLE);
        pictureBinding.llyContent.setVisibility(pictureAdapter.isEmpty() ? View.GONE : View.VISIBLE);
        if (pictureAdapter.size() == 0) {
            togglePictureEdit();
            AppUtils.toggleEditMode(pictureBinding.tvNewPicture, pictureBinding.tvEditPicture);
        }
    }

    /**
     * Replaces the pictures. For 1 to 5 items it shows both buttons. At 0, or at 6 or more, it
     * hides only the add button and leaves the edit button as it was. The content area is shown
     * even when empty.
     */
    public void updatePictures(List<Picture> pictures) {
        pictureAdapter.clear();
        pictureAdapter.addAll(pictures);
        pictureAdapter.notifyDataSetChanged();
        if (pictureAdapter.size() < 6 && pictureAdapter.size() > 0) {
            pictureBinding.tvNewPicture.setVisibility(View.VISIBLE);
            pictureBinding.tvEditPicture.setVisibility(View.VISIBLE);
        } else {
            pictureBinding.tvNewPicture.setVisibility(View.GONE);
        }
        pictureBinding.llyContent.setVisibility(View.VISIBLE);
    }
}
