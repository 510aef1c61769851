/*
 * Binds an Evaluation to a rating row with an avatar, a name, three rating bars and a remarks
 * area, switching between an editable form and a read-only summary through the indicatorOnly flag.
 * In read-only mode the bars show marks parsed from the evaluation and become indicators, and a
 * hint text shows the remarks. In editable mode the bars start at 5 and an EditText holding the
 * remarks is shown instead. Bit 0x1 marks indicatorOnly, 0x2 the evaluation and 0x4 a full
 * refresh, and executeBindings tests the masks 0x5, 0x6 and 0x7 to pick which views to touch.
 * Nothing is observed, so only the two setters or invalidateAll trigger updates.
 */
package cn.lantatix.databinding;

import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.Evaluation;

import de.hdodenhof.circleimageview.CircleImageView;

import io.galvafen.library.util.Strings;

public class ItemJobRatingBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final CircleImageView avatarView;
    public final EditText remarksView;
    private final LinearLayout root;
    public final TextView nameView;
    private final TextView remarkHintView;
    public final RatingBar attitudeBar;
    public final RatingBar integrityBar;
    public final RatingBar professionBar;
    // variables
    private Evaluation mEvaluation;
    private boolean mIndicatorOnly;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemJobRatingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields. The 8 slots cover every view and all are found through binding
        // tags, so sViewsWithIds stays null and every view has its tag cleared.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarView = (CircleImageView) bindings[1];
        this.avatarView.setTag(null);
        this.remarksView = (EditText) bindings[6];
        this.remarksView.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.remarkHintView = (TextView) bindings[7];
        this.remarkHintView.setTag(null);
        this.attitudeBar = (RatingBar) bindings[4];
        this.attitudeBar.setTag(null);
        this.integrityBar = (RatingBar) bindings[5];
        this.integrityBar.setTag(null);
        this.professionBar = (RatingBar) bindings[3];
        this.professionBar.setTag(null);
        this.nameView = (TextView) bindings[2];
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in each of the masks 0x5, 0x6 and 0x7, so the first pass binds every
                // view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setEvaluation((Evaluation) variable);
        }
        else if (11 == variableId) {
            setIndicatorOnly((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvaluation(Evaluation Evaluation) {
        this.mEvaluation = Evaluation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Changing the mode alone sets 0x1, which reaches the ratings block (0x7) and the visibility
     * block (0x5) but not the text block (0x6).
     */
    public void setIndicatorOnly(boolean IndicatorOnly) {
        this.mIndicatorOnly = IndicatorOnly;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float evaluationIntegrityMark = null;
        java.lang.Float evaluationAttitudeMark = null;
        java.lang.String evaluationRemarks = null;
        int remarkHintViewAndroidViewViewGONERemarkHintViewAndroidViewViewVISIBLE = 0;
        boolean indicatorOnly = mIndicatorOnly;
        boolean evaluationRemarksIsEmpty = false;
        java.lang.String evaluationName = null;
        int remarksViewAndroidViewViewGONERemarksViewAndroidViewViewVISIBLE = 0;
        java.lang.String evaluationAvatar = null;
        java.lang.Float evaluationProfessionMark = null;
        cn.lantatix.entity.Evaluation evaluation = mEvaluation;
        java.lang.String remarkViewResourcesRemarkTitleEvaluationRemarksRemarkViewResourcesStringRemarkTitle = null;
        java.lang.String remarkHintText = null;
        java.lang.Float integrityRating = null;
        java.lang.Float attitudeRating = null;
        java.lang.Float professionRating = null;

        // Runs when either variable changes, because the ratings depend on both the mode and the
        // evaluation.
        if ((dirtyFlags & 0x7L) != 0) {

            if((dirtyFlags & 0x7L) != 0) {
                // In read-only mode bits 0x10, 0x1000 and 0x40 select integrity, attitude and
                // profession for parsing below. In editable mode 0x8, 0x20 and 0x800 are set
                // instead and none of the marks is read.
                if(indicatorOnly) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(indicatorOnly) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }

            // the marks are only parsed while the bars act as indicators
            if ((dirtyFlags & 0x1050L) != 0) {
                // A null evaluation passes null to AppUtils.parseFloat for each mark.
                if ((dirtyFlags & 0x10L) != 0) {
                    // read evaluation.integrity
                    evaluationIntegrityMark = cn.lantatix.util.AppUtils.parseFloat(evaluation != null ? evaluation.getIntegrity() : null);
                }
                if ((dirtyFlags & 0x1000L) != 0) {
                    // read evaluation.attitude
                    evaluationAttitudeMark = cn.lantatix.util.AppUtils.parseFloat(evaluation != null ? evaluation.getAttitude() : null);
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    // read evaluation.profession
                    evaluationProfessionMark = cn.lantatix.util.AppUtils.parseFloat(evaluation != null ? evaluation.getProfession() : null);
                }
            }

                // read indicatorOnly ? mark : 5f
                integrityRating = ((indicatorOnly) ? (evaluationIntegrityMark.floatValue()) : (5.0F));
                // Example: with indicatorOnly false all three bars get 5.0 whatever the evaluation
                // holds; with true each bar gets the float value returned for its own mark.
                professionRating = ((indicatorOnly) ? (evaluationProfessionMark.floatValue()) : (5.0F));
                attitudeRating = ((indicatorOnly) ? (evaluationAttitudeMark.floatValue()) : (5.0F));
        }
        // Name, avatar and remarks depend only on the evaluation, so this block runs for bit 0x2
        // or a full refresh and ignores a mode change.
        if ((dirtyFlags & 0x6L) != 0) {

                if (evaluation != null) {
                    // read evaluation.name
                    evaluationName = evaluation.getName();
                    // read evaluation.avatar
                    evaluationAvatar = evaluation.getAvatar();
                    // read evaluation.remarks
                    evaluationRemarks = evaluation.getRemarks();
                }
                // read evaluation.remarks.isEmpty()
                evaluationRemarksIsEmpty = Strings.isEmpty(evaluationRemarks);
            if((dirtyFlags & 0x6L) != 0) {
                if(evaluationRemarksIsEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Example: remarks "late twice" give the remark_title string followed by that text, while
        // remarks for which Strings.isEmpty is true give the remarks_null string. The text goes to
        // remarkHintView in both modes, though that view is visible only in read-only mode.
        if ((dirtyFlags & 0x6L) != 0) {

                // The concatenation is built only when remarks are present, so the remark_title
                // lookup is skipped for empty remarks.
                if (!evaluationRemarksIsEmpty) {
                    // read RemarkView.resources.getString(R.string.remark_title) + evaluation.remarks
                    remarkViewResourcesRemarkTitleEvaluationRemarksRemarkViewResourcesStringRemarkTitle = getRoot().getResources().getString(R.string.remark_title) + evaluationRemarks;
                }
                // read evaluation.remarks.isEmpty() ? RemarkView.resources.getString(R.string.remarks_null) : RemarkView.resources.getString(R.string.remark_title) + evaluation.remarks
                remarkHintText = ((evaluationRemarksIsEmpty) ? (getRoot().getResources().getString(R.string.remarks_null)) : (remarkViewResourcesRemarkTitleEvaluationRemarksRemarkViewResourcesStringRemarkTitle));
        }
        // The two views swap: read-only mode shows remarkHintView and hides the remarks EditText,
        // and editable mode does the reverse.
        if ((dirtyFlags & 0x5L) != 0) {

                // read indicatorOnly ? View.VISIBLE : View.GONE
                remarkHintViewAndroidViewViewGONERemarkHintViewAndroidViewViewVISIBLE = ((indicatorOnly) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read indicatorOnly ? View.GONE : View.VISIBLE
                remarksViewAndroidViewViewGONERemarksViewAndroidViewViewVISIBLE = ((indicatorOnly) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar URL is handed to ImageBindings.bindImageUrl with a null drawable
            // argument. remarksView receives the raw remarks, so an editable form starts from the
            // existing text.
            cn.lantatix.util.ImageBindings.bindImageUrl(this.avatarView, evaluationAvatar, (Drawable) null);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarksView, evaluationRemarks);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkHintView, remarkHintText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, evaluationName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.remarksView.setVisibility(remarksViewAndroidViewViewGONERemarksViewAndroidViewViewVISIBLE);
            this.remarkHintView.setVisibility(remarkHintViewAndroidViewViewGONERemarkHintViewAndroidViewViewVISIBLE);
            // setIsIndicator(true) stops the user from changing the bar, which matches the
            // read-only mode.
            this.attitudeBar.setIsIndicator(indicatorOnly);
            this.integrityBar.setIsIndicator(indicatorOnly);
            this.professionBar.setIsIndicator(indicatorOnly);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Ratings are set on every pass that touches either variable, so switching to editable
            // mode resets all three bars to 5 and discards any rating the user had set.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.attitudeBar, attitudeRating);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.integrityBar, integrityRating);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.professionBar, professionRating);
        }
    }

    /**
     * Rejects any root whose tag is not this layout's, null included.
     */
    public static ItemJobRatingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_job_rating_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemJobRatingBinding(bindingComponent, view);
    }
}
