/*
 * Profile screen for the current user, laid out by login_type: employer shows the employer status
 * row and section, any other value the technician ones, and only employee logins load the skill
 * grid. initData and onStart bind the current user from AppContext and refill the skills, so
 * coming back to the screen shows edits. Row clicks open the matching activities. Sharing first
 * asks for both storage permissions on Android 6.0 and later; a denial offers a dialog whose
 * ShareDialogCallback can open the app settings, and onActivityResult rechecks both grants for
 * REQUEST_PERMISSION.
 */
package cn.lantatix.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.FragmentPersonalCenterBinding;
import cn.lantatix.entity.Skills;
import cn.lantatix.entity.User;
import cn.lantatix.ui.activity.AboutUsActivity;
import cn.lantatix.ui.activity.employer.CompanyProfileActivity;
import cn.lantatix.ui.activity.employer.EmployerStatusActivity;
import cn.lantatix.ui.activity.technician.ResumeActivity;
import cn.lantatix.ui.activity.technician.SettingActivity;
import cn.lantatix.ui.activity.technician.TechnicianStatusActivity;
import cn.lantatix.ui.adapter.WorkContentAdapter;
import cn.lantatix.ui.dialog.ShareDialog;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.DialogUtils;
import cn.lantatix.util.WrappableGridLayoutManager;

import io.galvafen.library.Config;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.fragment.BaseFragment;
import io.galvafen.library.util.Collections;
import io.galvafen.library.util.Strings;

/**
 * 个人中心
 */
public class ProfileFragment extends BaseFragment implements View.OnClickListener,
        TitleBarViewModel.TitleBarClickListener {
    private FragmentPersonalCenterBinding binding;
    private WorkContentAdapter skillAdapter;
    /**
     * Set in initData; the tv_resume click reads its name and gender.
     */
    private User user = null;

    @Override
    public int getLayoutResourceId() {
        // Returns 0; the view comes from the binding inflated in onCreateView.
        return 0;
    }

    @Override
    public void initData() {
        // Skills load only for the employee login type; the user is bound afterwards either way.
        if (Config.getString("login_type").equals("employee")) {
            loadSkills();
        }
        user = AppContext.me().getCurrentUser();
        binding.setUser(user);
    }

    @Override
    public void initListener() {
        binding.technicianStatus.setOnClickListener(this);
        binding.aboutText.setOnClickListener(this);
        binding.shareText.setOnClickListener(this);
        binding.companyProfileText.setOnClickListener(this);
        binding.settingText.setOnClickListener(this);
        binding.resumeText.setOnClickListener(this);
        binding.employerStatus.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setupTitleBar();
        updateRoleViews();
        setupSkillList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code REQUEST_PERMISSION rechecks both storage permissions when that activity
            // returns. Sharing goes ahead only if both are granted.
            case Constants.REQUEST_PERMISSION:
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    showShareDialog();
                } else {
                    ToastHelper.showMessage(getActivity(), "无法分享应用");
                }
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPersonalCenterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            /* 雇员-个人中心-简历 */
            case R.id.tv_resume:
                // Name and gender go to the resume screen under these extra keys.
                startActivity(new Intent(getContext(), ResumeActivity.class)
                        .putExtra("STATUS_PARAMS_NAME", user.getName())
                        .putExtra("STATUS_PARAMS_GENDER", user.getGender()));
                break;
            /*雇员-个人中心-个人信息*/
            case R.id.lly_status_technician:
                // Request code 1 is not one onActivityResult handles, so this result is ignored
                // here.
                startActivityForResult(new Intent(getActivity(), TechnicianStatusActivity.class), 1);
                break;
            /*雇主-个人中心-个人信息*/
            case R.id.lly_status_employer:
                startActivityForResult(new Intent(getActivity(), EmployerStatusActivity.class), Constants.REQUEST_STATUS_EMPLOYER);
                break;
            case R.id.tv_about:
                startActivity(AboutUsActivity.createIntent(getActivity()));
                break;
            case R.id.tv_share:
                requestSharePermission();
                break;
            case R.id.tv_company_profile:
                startActivity(new Intent(getContext(),
                        CompanyProfileActivity.class).putExtra("IS_EDIT", true));
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Code 0 matches requestSharePermission. Only the first result, for
                // WRITE_EXTERNAL_STORAGE as the first permission asked, decides; a denial or an
                // empty array opens the confirmation dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showShareDialog();
                } else {
                    DialogUtils.showConfirmDialog(getContext(), "分享应用需要获取必要的权限，确认授予权限？",
                            new ShareDialogCallback(this));
                }
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Rebinds only when a user exists, so with none the binding keeps what initData set.
        if (AppContext.me().getCurrentUser() != null) {
            binding.setUser(AppContext.me().getCurrentUser());
            if (Config.getString("login_type").equals("employee")) {
                loadSkills();
            }
        }
    }

    private void requestSharePermission() {
        // Runtime permissions start at API 23, the first level above LOLLIPOP_MR1; older devices
        // were granted them at install and share at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            // Request code 0 sends the answer to onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE},
                    0);
            logger.i("sendRequest");
        } else {
            showShareDialog();
        }
    }

    private void showShareDialog() {
        new ShareDialog(getContext(), true, null, AppUtils.getShareDownloadUrl()).show();
    }

    private void setupTitleBar() {
        TitleBarViewModel titleBar = new TitleBarViewModel(this);
        // Only an exact employer login type gets the employer title; other values get the personal
        // one.
        if (Strings.isEquals(Config.getString("login_type"), "employer")) {
            titleBar.setTitle("用户中心");
        } else {
            titleBar.setTitle("个人中心");
        }
        titleBar.setDividerColor(getResources().getColor(R.color.titlebarDivideColor));
        // Resource id 0 names no drawable.
        titleBar.setLeftIcon(0);
        binding.setViewModel(titleBar);
    }

    private void updateRoleViews() {
        // Only makes one pair of views visible and never hides the other pair.
        if (Config.getString("login_type").equals("employer")) {
            binding.employerStatus.setVisibility(View.VISIBLE);
            binding.employerSection.setVisibility(View.VISIBLE);
        } else {
            binding.technicianStatus.setVisibility(View.VISIBLE);
            binding.technicianSection.setVisibility(View.VISIBLE);
        }
    }

    private void setupSkillList() {
        skillAdapter = new WorkContentAdapter(getContext());
        // A one-column grid.
        binding.skillList.setLayoutManager(new WrappableGridLayoutManager(getContext(), 1));
        binding.skillList.setAdapter(skillAdapter);
    }

    private void loadSkills() {
        // With no current user, or a logged-in user with no skills, the list is hidden and
        // nothing is loaded.
        if (AppContext.me().getCurrentUser() == null || (AppContext.me().isLogined()
                && Collections.isEmpty(AppContext.me().getCurrentUser().getSkills()))) {
            binding.skillList.setVisibility(View.GONE);
            return;
        }
        // A frozen RecyclerView skips layout and scrolling, so the list is unfrozen while its
        // items are replaced and frozen again after the grid is filled.
        binding.skillList.setLayoutFrozen(false);
        binding.skillList.setVisibility(View.VISIBLE);
        // Cleared first so repeated calls from initData and onStart don't duplicate skills.
        skillAdapter.clear();
        for (int i = 0; i < AppContext.me().getCurrentUser().getSkills().size(); i++) {
            // Adds each skill's getSkill() value in list order.
            skillAdapter.add(AppContext.me()
                    .getCurrentUser()
                    .getSkills()
                    .get(i)
                    .getSkill());
        }
        skillAdapter.notifyDataSetChanged();
        //disable load more and hide load more view.
        skillAdapter.onFinishLoadMore(true);
        skillAdapter.hideLoadMore();

        binding.skillList.setLayoutFrozen(true);
    }

    /**
     * The title bar has no actions on either side.
     */
    @Override
    public void onLeftClick() {
    }

    @Override
    public void onRightClick() {
    }
}
