/*
 * Binds the chat screen's layout: it exposes the input, send and photo controls, the refresh
 * layout and the chat list to callers, and fills an employer card (avatar, address, introduction,
 * skill, work content) from a RecruitDetail. Three inputs feed it, recruitDetail, loading and a
 * TitleBarViewModel, each through a setter that stores the value, ORs its bit into dirtyFlags and
 * requests a rebind. executeBindings takes a snapshot of those bits and clears them under the
 * lock. It then updates only the views whose mask matches, passes the model to the included title
 * bar and flushes that binding last.
 */
package cn.lantatix.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lantatix.R;
import cn.lantatix.entity.RecruitDetail;
import cn.lantatix.ui.binding.BindingAdapters;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ImageBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityChatBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen binding slots. The root, slot 0, includes view_title_bar, whose binding goes to
        // index 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0,
                new String[]{"view_title_bar"},
                new int[]{8},
                new int[]{R.layout.view_title_bar});
        // Views with ids but no expressions get indexes 9 to 13, after the eight bound views and
        // the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ib_select_photo, 9);
        sViewsWithIds.put(R.id.et_content, 10);
        sViewsWithIds.put(R.id.tv_send, 11);
        sViewsWithIds.put(R.id.refresh_layout, 12);
        sViewsWithIds.put(R.id.rv_chat, 13);
    }

    // views
    public final EditText etContent;
    public final ImageView selectPhotoButton;
    public final CircleImageView avatar;
    public final LinearLayout inputBar;
    public final LinearLayout toolbarLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView chatList;
    public final TextView sendButton;
    private final RelativeLayout rootLayout;
    private final TextView addressText;
    private final TextView introText;
    private final TextView skillText;
    private final TextView workContentText;
    public final ViewTitleBarBinding titleBar;
    // variables
    private boolean loading;
    private RecruitDetail recruitDetail;
    private TitleBarViewModel model;
    // runtime
    private long dirtyFlags = -1;

    public ActivityChatBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: slot 0 holds the model (see setModel), and slot 1 events are
        // routed to onTitleBarChanged.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.etContent = (EditText) bindings[10];
        this.selectPhotoButton = (ImageView) bindings[9];
        this.avatar = (CircleImageView) bindings[2];
        // Clears the tag that mapBindings used to find this view, leaving the tag free. Only views
        // with binding expressions are cleared this way.
        this.avatar.setTag(null);
        this.inputBar = (LinearLayout) bindings[7];
        this.inputBar.setTag(null);
        this.toolbarLayout = (LinearLayout) bindings[1];
        this.toolbarLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addressText = (TextView) bindings[3];
        this.addressText.setTag(null);
        this.introText = (TextView) bindings[4];
        this.introText.setTag(null);
        this.skillText = (TextView) bindings[5];
        this.skillText.setTag(null);
        this.workContentText = (TextView) bindings[6];
        this.workContentText.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[12];
        this.chatList = (RecyclerView) bindings[13];
        this.titleBar = (ViewTitleBarBinding) bindings[8];
        this.sendButton = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityChatBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_chat_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChatBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone matches every mask in executeBindings (0x18, 0x14 and 0x11), so all bound
            // views are refreshed.
            dirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // variable ids: 5 recruitDetail, 16 loading, 21 model
        switch (variableId) {
            case 5:
                setRecruitDetail((cn.lantatix.entity.RecruitDetail) variable);
                break;
            case 16:
                // The value must be a non-null Boolean, because the cast unboxes it.
                setLoading((boolean) variable);
                break;
            case 21:
                setModel((cn.lantatix.ui.widget.TitleBarViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike the model, this value is not registered for observation. Changes made later inside
     * the same RecruitDetail show only after this setter or invalidateAll runs again.
     */
    public void setRecruitDetail(RecruitDetail recruitDetail) {
        this.recruitDetail = recruitDetail;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setModel(TitleBarViewModel model) {
        // Observes the model in slot 0. Passing null drops the observation.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((cn.lantatix.ui.widget.TitleBarViewModel) object, fieldId);
            case 1:
                return onTitleBarChanged((ViewTitleBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(cn.lantatix.ui.widget.TitleBarViewModel ModelObj, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of the whole model
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 from the title bar binding sets bit 0x2. A true result lets the base class request a
     * rebind.
     */
    private boolean onTitleBarChanged(ViewTitleBarBinding TitleBarObj, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock lets setters on other threads mark new
        // changes during this pass without losing them. Those changes trigger the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass gets values from a single
        // snapshot.
        boolean loading = this.loading;
        cn.lantatix.entity.RecruitDetail recruitDetail = this.recruitDetail;
        cn.lantatix.ui.widget.TitleBarViewModel model = this.model;
        java.lang.String recruitDetailEmployerAvatar = null;
        java.lang.String recruitDetailAddress = null;
        java.lang.String recruitDetailWork_content = null;
        java.lang.String recruitDetailIntroduction = null;
        java.lang.String recruitDetailSkill = null;

        // Mask 0x18 means recruitDetail changed or a full rebind is due. With a null recruitDetail
        // the five strings stay null, and the views below are set to null.
        if ((dirtyFlags & 0x18L) != 0) {


            if (recruitDetail != null) {
                // read recruitDetail.introduction
                recruitDetailIntroduction = recruitDetail.getIntroduction();
                // read recruitDetail.address
                recruitDetailAddress = recruitDetail.getAddress();
                // read recruitDetail.employerAvatar
                recruitDetailEmployerAvatar = recruitDetail.getEmployerAvatar();
                // read recruitDetail.work_content
                recruitDetailWork_content = recruitDetail.getWork_content();
                // read recruitDetail.skill
                recruitDetailSkill = recruitDetail.getSkill();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The avatar is loaded from the employer avatar URL through ImageBindings, with no
            // placeholder drawable.
            ImageBindings.bindImageUrl(this.avatar, recruitDetailEmployerAvatar, (Drawable) null);
            TextViewBindingAdapter.setText(this.addressText, recruitDetailAddress);
            TextViewBindingAdapter.setText(this.introText, recruitDetailIntroduction);
            TextViewBindingAdapter.setText(this.skillText, recruitDetailSkill);
            TextViewBindingAdapter.setText(this.workContentText, recruitDetailWork_content);
        }
        // Mask 0x14 means only setLoading or a full rebind reaches toolbarLayout. For example,
        // flags 0x8 from setRecruitDetail alone skip this step.
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setVisible(this.toolbarLayout, loading);
        }
        // Mask 0x11 passes the model on. The title bar then sets its own bit and rebinds its views
        // in its own pass.
        if ((dirtyFlags & 0x11L) != 0) {

            this.titleBar.setModel(model);
        }
        // Flushing the include here, even when no mask matched, keeps the title bar in step with
        // this layout.
        titleBar.executePendingBindings();
    }
}
