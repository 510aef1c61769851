/*
 * Settings screen with rows for the agreement, password change, support chat, logout and cache
 * size. On Android 6.0 and later it requests both storage permissions on opening and shows the
 * cache size only after the first one is granted. Earlier versions show the size at once. Logout
 * and the permission re-prompt go through confirm dialogs, and separate listener classes handle
 * the answers.
 */
package cn.lantatix.ui.activity.technician;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.SettingBinding;
import cn.lantatix.entity.Room;
import cn.lantatix.ui.activity.ChatActivity;
import cn.lantatix.ui.activity.UserAgreementActivity;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.DialogUtils;
import cn.lantatix.util.im.CacheUtil;
import cn.lantatix.util.im.ConversationHelper;

import io.galvafen.library.Config;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Files;
import io.galvafen.library.util.Strings;

import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private SettingBinding binding;

    private void setupTitleBar() {
        // Title-bar clicks go to SettingExitListener, not to this activity.
        TitleBarViewModel tbModel = new TitleBarViewModel(this, new SettingExitListener(this));

        tbModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        tbModel.setTitle("设置");
        binding.setViewModel(tbModel);
    }

    private void confirmLogout() {
        DialogUtils.showConfirmDialog(this, "是否确定退出？", new LogoutConfirmListener(this));
    }

    private void refreshCacheSize() {
        // Reads the size from Config and formats it for display.
        binding.tvCache.setText(Files.formatSize(Config.getCacheSize()));
    }

    /**
     * 请求清理缓存所需的权限
     */
    private void confirmClearCache() {
        // Shown after the storage request is denied; it asks whether to grant the permissions, and
        // CacheSizeDialogListener handles the answer.
        DialogUtils.showConfirmDialog(this, "清理缓存需要获取必要的权限，确认授予权限？", new CacheSizeDialogListener(this));
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        CacheUtil.init();
    }

    @Override
    public void initData() {
        //do nothing
    }

    @Override
    public void initListener() {
        binding.tvAgreement.setOnClickListener(this);
        binding.tvChangePassword.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.tvContactSupport.setOnClickListener(this);
        binding.llyClearCache.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setupTitleBar();
        // Request code 1 matches the handler in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            refreshCacheSize();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case Constants.REQUEST_PERMISSION: {  //确定权限
                // Shows the error only when both permissions are denied; if either one is granted,
                // the size is shown.
                if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ToastHelper.showMessage(this, "无法获取缓存大小");
                } else {
                    refreshCacheSize();
                }

            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agreement:
                startActivity(UserAgreementActivity.createIntent(this));
                break;
            case R.id.lly_clear_cache:
                // Clears the data through Config, then reads the size again so the row shows the
                // new value.
                Config.clearData();
                ToastHelper.showMessage(this, "缓冲清理完成");
                refreshCacheSize();
                break;
            case R.id.tv_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case R.id.tv_contact_support:  //发送给官方客服
                // Searches a copy of the conversation rooms for the first one named "-1" and chats
                // with that room's member. If no such room exists, the tap does nothing.
                List<Room> rooms = new ArrayList<Room>();
                rooms.addAll(ConversationHelper.getRooms());
                Room supportRoom = null;
                for (int i = 0; i < rooms.size(); i++) {
                    if (Strings.isEquals(rooms.get(i).getName(), "-1")) {
                        supportRoom = rooms.get(i);
                        break;
                    }
                }
                if (supportRoom != null) {
                    startActivity(new Intent(this, ChatActivity.class)
                        .putExtra("params_from_user", supportRoom.getFromMember()));
                }
                break;
            case R.id.tv_logout:
                confirmLogout();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Only the first result is checked. An empty array from a cancelled request counts as
            // a denial and leads to the confirm dialog.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    refreshCacheSize();
                } else {
                    confirmClearCache();
                }
                return;
            }
        }
    }
}
