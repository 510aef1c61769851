/*
 * Binds a recruitment detail screen: a RecruitDetail object fills the text views and the avatar,
 * and a TitleBarViewModel is handed to the included title bar binding. Setters and observable
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose mask matches. Bit 1 follows
 * the title bar model, bit 2 the title bar binding, bit 4 the recruit detail and bit 8 a full
 * invalidation, so masks 12 and 9 both fire after invalidateAll. The remaining views are only
 * looked up by id and exposed as public fields for callers.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.RecruitDetail;
import cn.lantatix.ui.binding.BindingAdapters;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ImageBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public class RecruitDetailBinding extends ViewDataBinding {
    /**
     * Says that slot 15 of the 37-slot view array holds the included view_title_bar layout,
     * attached under the root at slot 0.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots 16 to 36 of the view array; those views get fields but receive
     * no bound values.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(37);
        sIncludes.setIncludes(0, new String[]{"view_title_bar"}, new int[]{15}, new int[]{R.layout.view_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lly_expire, 16);
        sViewsWithIds.put(R.id.sv_body, 17);
        sViewsWithIds.put(R.id.iv_location, 18);
        sViewsWithIds.put(R.id.iv_priority, 19);
        sViewsWithIds.put(R.id.iv_remark, 20);
        sViewsWithIds.put(R.id.ll_content, 21);
        sViewsWithIds.put(R.id.lly_employer, 22);
        sViewsWithIds.put(R.id.rl_evaluate, 23);
        sViewsWithIds.put(R.id.tv_title, 24);
        sViewsWithIds.put(R.id.rating_rational, 25);
        sViewsWithIds.put(R.id.rating_instruction, 26);
        sViewsWithIds.put(R.id.rating_payment, 27);
        sViewsWithIds.put(R.id.rating_teamwork, 28);
        sViewsWithIds.put(R.id.tv_remark, 29);
        sViewsWithIds.put(R.id.lly_three, 30);
        sViewsWithIds.put(R.id.tv_consult, 31);
        sViewsWithIds.put(R.id.fl_apply, 32);
        sViewsWithIds.put(R.id.tv_apply, 33);
        sViewsWithIds.put(R.id.view_divide, 34);
        sViewsWithIds.put(R.id.fl_quit, 35);
        sViewsWithIds.put(R.id.tv_quit, 36);
    }

    public final TextView applyText;
    public final RatingBar instructionRating;
    /**
     * Pending-change bits; the setters, callbacks and invalidateAll write them inside synchronized
     * (this), and executeBindings swaps them to zero.
     */
    private long mDirtyFlags;
    private RecruitDetail mRecruitDetail;
    private TitleBarViewModel mTitleBarModel;
    /**
     * Private views with bound values; callers change what they show only through
     * setRecruitDetail.
     */
    private final RelativeLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final TextView mboundView9;
    public final TextView consultText;
    public final FrameLayout flApply;
    public final FrameLayout flQuit;
    public final CircleImageView ivAvatar;
    public final ImageView ivLocation;
    public final ImageView ivPriority;
    public final ImageView ivRemark;
    public final LinearLayout llContent;
    public final LinearLayout llyEmployer;
    public final LinearLayout llyExpire;
    public final LinearLayout llyThree;
    public final RatingBar paymentRating;
    public final RatingBar rationalRating;
    public final RelativeLayout rlEvaluate;
    public final ScrollView svBody;
    public final RatingBar teamworkRating;
    public final TextView tvQuit;
    public final TextView tvRemark;
    public final TextView tvTitle;
    /**
     * Child binding for the included title bar; this binding passes the model to it and flushes
     * its pending work on every pass.
     */
    public final ViewTitleBarBinding vTitleBar;
    public final View viewDivide;

    public RecruitDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves two observable slots, which onFieldChange later receives as
        // localFieldId 0 and 1.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Walks the view tree once and returns 37 entries indexed by slot: 0 to 14 are views with
        // bound values, 15 is the title bar binding, and 16 to 36 are the id-only views.
        Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.applyText = (TextView) bindings[33];
        this.consultText = (TextView) bindings[31];
        this.flApply = (FrameLayout) bindings[32];
        this.flQuit = (FrameLayout) bindings[35];
        this.instructionRating = (RatingBar) bindings[26];
        this.ivAvatar = (CircleImageView) bindings[12];
        // Bound views carry a tag that lets mapBindings find them; once the view is held in a
        // field, the tag is cleared.
        this.ivAvatar.setTag(null);
        this.ivLocation = (ImageView) bindings[18];
        this.ivPriority = (ImageView) bindings[19];
        this.ivRemark = (ImageView) bindings[20];
        this.llContent = (LinearLayout) bindings[21];
        this.llyEmployer = (LinearLayout) bindings[22];
        this.llyExpire = (LinearLayout) bindings[16];
        this.llyThree = (LinearLayout) bindings[30];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.paymentRating = (RatingBar) bindings[27];
        this.rationalRating = (RatingBar) bindings[25];
        this.rlEvaluate = (RelativeLayout) bindings[23];
        this.svBody = (ScrollView) bindings[17];
        this.teamworkRating = (RatingBar) bindings[28];
        this.tvQuit = (TextView) bindings[36];
        this.tvRemark = (TextView) bindings[29];
        this.tvTitle = (TextView) bindings[24];
        this.vTitleBar = (ViewTitleBarBinding) bindings[15];
        this.viewDivide = (View) bindings[34];
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Replaces the initial flag value with the full-invalidate bit and schedules the first
        // pass, so every view is filled before any setter runs.
        invalidateAll();
    }

    public static RecruitDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names the expected layout; any other tag, null included,
        // ends in a RuntimeException that quotes the tag.
        if ("layout/activity_recruit_detail_0".equals(view.getTag())) {
            return new RecruitDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException(new StringBuilder().append("view tag isn't correct on view:").append(view.getTag()).toString());
    }

    /**
     * Callback for observable slot 1: field id 0 sets bit 2 and returns true so a rebind follows;
     * any other id is ignored and returns false.
     */
    private boolean onChangeTitleBarBinding(ViewTitleBarBinding object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Callback for slot 0, the registered title bar model: field id 0 sets bit 1, which
     * executeBindings tests with mask 9 before passing the model on.
     */
    private boolean onChangeTitleBarModel(TitleBarViewModel object, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    public RecruitDetail getRecruitDetail() {
        return this.mRecruitDetail;
    }

    /**
     * Stores the detail without observing it, so changes made inside the object show only after
     * another set call or invalidateAll; bit 4 makes mask 12 fire on the next pass.
     */
    public void setRecruitDetail(RecruitDetail object) {
        this.mRecruitDetail = object;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        // Tells listeners of this binding that variable 5 changed, then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public TitleBarViewModel getTitleBarModel() {
        return this.mTitleBarModel;
    }

    public void setTitleBarModel(TitleBarViewModel object) {
        // Moves slot 0's listener from the old model to the new one, so later changes to the model
        // reach onChangeTitleBarModel.
        updateRegistration(0, object);
        this.mTitleBarModel = object;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String projectType = null;
        String name = null;
        String startTime = null;
        String offerCount = null;
        String introduction = null;
        String salary = null;
        String address = null;
        String payType = null;
        boolean timeEmpty = false;
        String avatar = null;
        String endTime = null;
        String content = null;
        RecruitDetail recruitDetail = this.mRecruitDetail;
        TitleBarViewModel titleBarModel = this.mTitleBarModel;
        String skill;
        String remarks;
        String priority;
        boolean startTimeNull;
        String count;
        // Mask 12 is bits 4 and 8, meaning a new detail or a full invalidation. With a null detail
        // every extracted field stays null, and each adapter below receives null.
        if ((dirtyFlags & 12) != 0) {
            String confirmed;
            String number;
            if (recruitDetail != null) {
                projectType = recruitDetail.getProject_type();
                name = recruitDetail.getEmployerName();
                startTime = recruitDetail.getFrom();
                introduction = recruitDetail.getIntroduction();
                salary = recruitDetail.getSalary();
                confirmed = recruitDetail.getConfirmed();
                address = recruitDetail.getAddress();
                payType = recruitDetail.getPayment();
                avatar = recruitDetail.getEmployerAvatar();
                content = recruitDetail.getWork_content();
                number = recruitDetail.getNumber();
                skill = recruitDetail.getSkill();
                remarks = recruitDetail.getRemarks();
                priority = recruitDetail.getPriority();
            } else {
                priority = null;
                skill = null;
                confirmed = null;
                remarks = null;
                number = null;
            }
            startTimeNull = startTime == null;
            // The confirmed count becomes the format argument of the offer_count resource string;
            // the result is later shown through setHtml.
            offerCount = getRoot().getResources().getString(R.string.offer_count, new Object[]{confirmed});
            // The number and the person suffix are joined with StringBuilder, which writes a null
            // number as the text "null".
            count = new StringBuilder().append(number).append(getRoot().getResources().getString(R.string.person)).toString();
            // Bits 16 and 32 exist only within this pass: 16 means a start time exists and the end
            // time must still be read, and 32 means the start time is null.
            if ((dirtyFlags & 12) != 0) {
                if (startTimeNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        } else {
            startTimeNull = false;
            skill = null;
            remarks = null;
            count = null;
            priority = null;
        }
        // Reached only when a start time exists; the end time then decides timeEmpty. Example:
        // from "09:00" with to null gives endTime null, so timeEmpty is true.
        if ((16 & dirtyFlags) != 0) {
            if (recruitDetail != null) {
                endTime = recruitDetail.getTo();
            }
            timeEmpty = endTime == null;
        }
        // A null start time forces timeEmpty to true. Bit 128 then marks an empty period and bit
        // 64 a full one, and only bit 64 leads to building the formatted string.
        if ((12 & dirtyFlags) != 0) {
            if (startTimeNull) {
                timeEmpty = true;
            }
            if ((12 & dirtyFlags) != 0) {
                if (timeEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        } else {
            timeEmpty = false;
        }
        String timeOfRecruit;
        // Example: from "09:00" and to "18:00" give bit 16, then timeEmpty false and bit 64, and
        // both values fill the two format arguments of time_of_recruit.
        if ((64 & dirtyFlags) != 0) {
            String to = recruitDetail != null ? recruitDetail.getTo() : endTime;
            timeOfRecruit = getRoot().getResources().getString(R.string.time_of_recruit, new Object[]{startTime, to});
        } else {
            timeOfRecruit = null;
        }
        // An empty period is shown when either end of it is missing
        String time = (12 & dirtyFlags) != 0 ? (timeEmpty ? "" : timeOfRecruit) : null;
        // All detail views are set together whenever mask 12 fires: remarks and priority go
        // through setCheckNull, payType through bindPayType, and the avatar loads with no
        // placeholder drawable.
        if ((12 & dirtyFlags) != 0) {
            ImageBindings.bindRoundUrl(this.ivAvatar, avatar, (Drawable) null);
            TextViewBindingAdapter.setText(this.mboundView1, introduction);
            TextViewBindingAdapter.setText(this.mboundView10, count);
            BindingAdapters.setCheckNull(this.mboundView11, remarks);
            TextViewBindingAdapter.setText(this.mboundView13, name);
            BindingAdapters.setHtml(this.mboundView14, offerCount);
            TextViewBindingAdapter.setText(this.mboundView2, address);
            TextViewBindingAdapter.setText(this.mboundView3, time);
            TextViewBindingAdapter.setText(this.mboundView4, projectType);
            TextViewBindingAdapter.setText(this.mboundView5, skill);
            TextViewBindingAdapter.setText(this.mboundView6, content);
            TextViewBindingAdapter.setText(this.mboundView7, salary);
            BindingAdapters.setCheckNull(this.mboundView8, priority);
            ImageBindings.bindPayType(this.mboundView9, payType);
        }
        // Mask 9 covers a new title bar model (bit 1) or a full invalidation (bit 8).
        if ((9 & dirtyFlags) != 0) {
            this.vTitleBar.setModel(titleBarModel);
        }
        // Runs on every pass, even when no mask matched, so work the title bar binding has pending
        // from its own changes is applied in the same pass.
        this.vTitleBar.executePendingBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return (this.vTitleBar.hasPendingBindings()) ? true : false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        this.vTitleBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBarModel((TitleBarViewModel) object, fieldId);
            case 1:
                return onChangeTitleBarBinding((ViewTitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setRecruitDetail((RecruitDetail) variable);
                return true;
            case 21:
                setTitleBarModel((TitleBarViewModel) variable);
                return true;
            default:
                return false;
        }
    }
}
