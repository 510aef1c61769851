/*
 * Lets the employer view their profile, replace the avatar, and open separate screens for editing
 * the name and address. Changing the avatar runs through these steps: a header tap, a storage
 * permission check (request code 0), the picker dialog, an album or camera result, a 720 crop, an
 * upload token request on the crop result whose value arrives in onValue, a key-based upload that
 * reports to complete, and finally updateAvatar sending the key through LogoUploadCallback.
 * avatarFile and uploadKey carry state between these asynchronous steps. avatarFile is also saved
 * to and restored from the instance state, so it survives the activity being recreated while the
 * camera or crop screen is in front.
 */
package cn.lantatix.ui.activity.employer;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ActivityStatusEmployerBinding;
import cn.lantatix.dto.UserDTO;
import cn.lantatix.entity.User;
import cn.lantatix.ui.callback.OnValueListener;
import cn.lantatix.ui.dialog.BottomMenuDialog;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ImageFileHelper;
import cn.lantatix.util.QiniuUploader;
import cn.lantatix.util.ServiceHolder;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;

import java.io.File;

import org.json.JSONObject;

public class EmployerStatusActivity extends BaseActivity implements View.OnClickListener, BottomMenuDialog.BottomMenuListener, OnValueListener, UpCompletionHandler {

    private final int initialStatus = 0;
    private ActivityStatusEmployerBinding binding;
    /**
     * Created on first use and reused for later taps.
     */
    private BottomMenuDialog picker;
    /**
     * Holds the avatar at each stage: first the camera target, then the copy under a generated
     * name, then the crop output that is uploaded.
     */
    private File avatarFile;
    /**
     * Generated fresh for each upload and read by updateAvatar once the upload has succeeded.
     */
    private String uploadKey;
    
    private void initTitleBar(){
        TitleBarViewModel viewModel = new TitleBarViewModel(this , new TitleBarViewModel.TitleBarClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        viewModel.setTitle("用户信息");
        viewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        viewModel.setDividerColor(getResources().getColor(R.color.titlebarDivideColor));
        binding.setViewModel(viewModel);
    }

    /**
     * Binds the current user while its avatar holds the local cropped file path. It then replaces
     * the avatar with the value from the server response before storing the user in AppContext.
     * avatarFile must be non-null when this runs.
     */
    final void applyUser(UserDTO user){
        User mUser = AppContext.me().getCurrentUser();
        mUser.setAvatar(avatarFile.getPath());
        binding.setUser(mUser);
        mUser.setAvatar(user.getData().getAvatar());
        AppContext.me().setUser(mUser);
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this , R.layout.activity_status_employer);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        binding.llyHeader.setOnClickListener(this);
        binding.llyName.setOnClickListener(this);
        binding.llyAddress.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initTitleBar();
    }

    private void showPicker() {
        if (picker == null) {
            picker = new BottomMenuDialog(this, this, false);
        }
        picker.show();
    }

    private void updateAvatar() {
        // Sends only the storage key, because the file itself was already uploaded in onValue.
        ServiceHolder.getProfileApi()
                .updateEmployerAvatar(uploadKey)
                .enqueue(new LogoUploadCallback(EmployerStatusActivity.this));
    }

    @Override
    public void onFirstAction() {
        Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT,
                null);
        albumIntent.setType("image/*");
        // REQUEST_MODE_ALBUM is handled by the album branch in onActivityResult.
        startActivityForResult(albumIntent, Constants.REQUEST_MODE_ALBUM);
    }

    @Override
    public void onSecondAction() {
        // Starts the camera. The REQUEST_CAMERA result branch later reads avatarFile's path.
        avatarFile = ImageFileHelper.takePhoto(this);
    }

    @Override
    public void onValue(String s) {
        // A new key per upload gives each avatar its own name. The string s is passed to the
        // upload together with the file and that key.
        uploadKey = QiniuUploader.generateFileKey();
        QiniuUploader.uploadFileWithKey(avatarFile, uploadKey, s, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The "avatar_file" key must match the one read in onRestoreInstanceState.
        ImageFileHelper.saveFile(outState, "avatar_file", avatarFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        avatarFile = ImageFileHelper.restoreFile(savedInstanceState, "avatar_file");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped here for every request code.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ImageFileHelper.REQUEST_CAMERA:
                if (data == null && resultCode != RESULT_OK) {
                    break;
                }
                // Camera branch: normalize the path, copy it under a generated name, then
                // crop it to 720 (REQUEST_CROP). The crop is what gets uploaded.
                String nPath = ImageFileHelper.getNormalizedPath(avatarFile
                        .getAbsolutePath());
                String fileName = ImageFileHelper.generateFileName();
                avatarFile = ImageFileHelper.copyToFile(nPath, fileName);
                avatarFile = ImageFileHelper.startCrop(this,
                        ImageFileHelper.contentUri(this, avatarFile), 720);
                break;
            // handle album result
            case Constants.REQUEST_MODE_ALBUM:
                // Album branch: the chosen Uri is resolved to a file path. A null path means there
                // is nothing to copy, so the flow stops here.
                String mPath = ImageFileHelper.getPathFromUri(this,
                        data.getData());
                if (mPath == null) {
                    break;
                }
                String name = ImageFileHelper.generateFileName();
                // The picked image is copied under a generated name and cropped at 720, just like
                // a camera shot.
                avatarFile = ImageFileHelper.copyToFile(mPath, name);
                avatarFile = ImageFileHelper.startCrop(this,
                        ImageFileHelper.contentUri(this, avatarFile), 720);
                break;
            case ImageFileHelper.REQUEST_CROP:
                // If the crop left no file, nothing is uploaded and no loading dialog is shown.
                if (avatarFile == null || !avatarFile.exists()) {
                    break;
                }
                // The loading dialog opened here is hidden in complete only when the upload fails;
                // after a successful upload it stays up for updateAvatar's request.
                LoadingHelper.showMaterLoading(EmployerStatusActivity.this, "正在上传...");
                QiniuUploader.requestUploadToken(this, this);
                break;
        }
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        // The profile API is told about the new avatar only after the storage upload succeeds.
        if (info.isOK()) {
            updateAvatar();
        } else {
            ToastHelper.showMessage(this, "上传失败");
            LoadingHelper.hideMaterLoading();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_name:
                startActivity(new Intent(this , EditNameActivity.class)
                        .putExtra("STATUS_PARAMS_NAME" , binding.tvName.getText().toString()));
                break;
            case R.id.lly_header:
                // Without storage permission the request is made first, and the picker then opens
                // from onRequestPermissionsResult instead of here.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            0);
                } else {
                    showPicker();
                }
                break;
            case R.id.lly_address:
                startActivity(new Intent(this , EditAddressActivity.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // Code 0 matches the request made in onClick. An empty result array counts as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPicker();
                } else {
                    ToastHelper.showMessage(getBaseContext(), "无法获取相关图文信息");
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinding on every start shows any user changes made while another screen, such as the
        // name or address editor, was in front.
        binding.setUser(AppContext.me().getCurrentUser());
    }
}
