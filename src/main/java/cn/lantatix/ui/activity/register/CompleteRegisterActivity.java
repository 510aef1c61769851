/*
 * Completes registration of a technician account: it takes the fields passed in by the previous
 * screen, adds gender, chosen skill types and an optional avatar, and submits them to the register
 * API. Chosen types live in a TechTypeAdapter whose last row is an add button, while the static
 * techTypeIds list mirrors their type ids so they can be sorted and handed back to the adapter;
 * event-bus methods add, edit and remove entries. With an avatar the order is upload token, Qiniu
 * upload under a generated key, then register; without one it registers at once. Success saves the
 * login and opens MainActivity.
 */
package cn.lantatix.ui.activity.register;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ActivityCompleteRegisterBinding;
import cn.lantatix.dto.LoginDTO;
import cn.lantatix.entity.Skill;
import cn.lantatix.entity.TechType;
import cn.lantatix.ui.adapter.TechTypeAdapter;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.ui.callback.OnValueListener;
import cn.lantatix.ui.dialog.BottomMenuDialog;
import cn.lantatix.ui.event.TechTypeEditEvent;
import cn.lantatix.ui.event.TechTypeEvent;
import cn.lantatix.ui.event.TechTypeRemoveEvent;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ImageFileHelper;
import cn.lantatix.util.QiniuUploader;
import cn.lantatix.util.ServiceHolder;
import cn.lantatix.util.WrappableGridLayoutManager;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.otto.Subscribe;

import io.galvafen.library.AppManager;
import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class CompleteRegisterActivity extends BaseActivity implements View.OnClickListener,
        BottomMenuDialog.BottomMenuListener, OnValueListener, UpCompletionHandler {

    private ActivityCompleteRegisterBinding binding;
    private File imageFile;
    private BottomMenuDialog photoDialog;
    private String avatarName;
    private TechTypeAdapter adapter;
    private HashMap<String, Object> params;
    /**
     * Static, so shared by every instance of this screen; initData resets it to an empty list.
     */
    private static ArrayList<String> techTypeIds;
    /**
     * Number of Skill rows in the local LitePal database, used as the cap on how many skill types
     * can be chosen.
     */
    private int skillCount;

    /**
     * The map travels as a Serializable extra and getSkillData casts it back, so its values must
     * be serializable.
     */
    public static Intent newIntent(Context context, HashMap params) {
        Intent intent = new Intent(context, CompleteRegisterActivity.class);
        intent.putExtra("REGISTER_PARAMS_SKILL_DATA", params);
        return intent;
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_complete_register);
    }

    @Override
    public void initData() {
        // For example, with 3 stored Skill rows addTechType accepts types until the list holds 3
        // types plus the add button.
        skillCount = DataSupport.findAll(Skill.class).size();
        techTypeIds = new ArrayList<>();

        // adapter is created in initView, which must run before this; with more than two rows a
        // sort pushes the selection to the adapter.
        if (adapter.getItemCount() > 2) {
            sortTechTypes();
        }
    }

    /**
     * Saves the employee login type, token and user id, opens the technician main screen and
     * closes the earlier login and registration screens before finishing this one.
     */
    final void onRegisterSuccess(LoginDTO response) {
        ToastHelper.showMessage(this, "注册成功");
        Config.putString("login_type", "employee");
        Config.putString("TOKEN", response.getData().getToken());
        Config.putString("USER_ID", response.getData().getId());
        startActivity(new Intent(MainActivity.createIntent(CompleteRegisterActivity.this)));
        AppContext.me().initLeanCloud();
        AppManager.finishActivity(LoginActivity.class);
        AppManager.finishActivity(RegisterChooseActivity.class);
        AppManager.finishActivity(TechnicianRegisterActivity.class);
        finish();
    }

    private HashMap<String, Object> getSkillData() {
        return (HashMap<String, Object>) getIntent().getSerializableExtra("REGISTER_PARAMS_SKILL_DATA");
    }

    private void submitForm() {
        // A new map on each submit keeps the intent extra unchanged and drops an avatar key left
        // from an earlier attempt.
        params = new HashMap<>(getSkillData());
        // The add button is one row, so a count of 1 means no skill type has been chosen.
        if ((adapter.getItemCount() - 1) == 0) {
            ToastHelper.showMessage(getBaseContext(), "请选择技术类别");
            return;
        }
        LoadingHelper.showMaterLoading(this, "注册中……");
        // If neither radio button is checked, no gender key is sent.
        switch (binding.rgGender.getCheckedRadioButtonId()) {
            case R.id.rb_male:
                params.put("gender", "male");
                break;
            case R.id.rb_female:
                params.put("gender", "female");
                break;
        }

        ArrayList<String> skillIds = new ArrayList<String>();
        // Stops one short of the item count to skip the add button, which stays last because
        // chosen types are inserted at index 0; each entry reads like "3|2" for type id 3 at level
        // id 2.
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            skillIds.add(adapter.get(i).getType_id() + "|" + adapter.get(i).getLevel_id());
        }
        params.put("skill_ids", skillIds);
        // With a picture the chain continues in onValue with the upload token and in complete with
        // the upload result, which calls register on success.
        if (imageFile != null && imageFile.exists()) {
            QiniuUploader.requestUploadToken(this, this);
        } else {
            register();
        }
    }

    private void initToolbar() {
        TitleBarViewModel titleBarModel = new TitleBarViewModel(this, new CompleteRegisterDialogListener(this));
        titleBarModel.setTitle("完善资料");
        binding.setViewModel(titleBarModel);
    }

    @Override
    public void initListener() {
        binding.ivHeader.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
    }

    private void initSkillList() {
        adapter = new TechTypeAdapter(this);
        binding.rvType.setLayoutManager(new WrappableGridLayoutManager(this, 1));
        binding.rvType.setAdapter(adapter);
        // Frozen layout blocks layout passes; each event handler unfreezes it around its change
        // and freezes it again.
        binding.rvType.setLayoutFrozen(true);
        // A TechType with null ids serves as the add button row.
        TechType addBtn = new TechType(null, null);
        adapter.add(0, addBtn);
        adapter.onFinishLoadMore(true);
        adapter.hideLoadMore();
    }

    @Override
    public void initView() {
        initToolbar();
        initSkillList();
    }

    private void showAvatarPicker() {
        if (photoDialog == null) {
            photoDialog = new BottomMenuDialog(this, this, true);
        }
        photoDialog.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera or crop target path across activity recreation, since onActivityResult
        // reads imageFile.
        ImageFileHelper.saveFile(outState, "image_file", imageFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageFile = ImageFileHelper.restoreFile(savedInstanceState, "image_file");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // REQUEST_MODE_ALBUM is the gallery pick from onFirstAction. It and REQUEST_CAMERA copy
        // the image and pass it to cropImage at 720. REQUEST_CROP displays whatever file
        // imageFile now points to.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case Constants.REQUEST_MODE_ALBUM:
                imageFile = ImageFileHelper.saveImage(ImageFileHelper.loadFromUri(this, data.getData()), ImageFileHelper.createImagePath());
                imageFile = ImageFileHelper.startCrop(this, ImageFileHelper.contentUri(this, imageFile), 720);
                break;
            case ImageFileHelper.REQUEST_CAMERA:
                if (data != null || resultCode == RESULT_OK) {
                    imageFile = ImageFileHelper.saveImage(ImageFileHelper.loadFromPath(imageFile.getAbsolutePath()), ImageFileHelper.createImagePath());
                    imageFile = ImageFileHelper.startCrop(this, ImageFileHelper.contentUri(this, imageFile), 720);
                }
                break;
            case ImageFileHelper.REQUEST_CROP:
                if (imageFile != null && imageFile.exists()) {
                    // Decodes the cropped file and shows it as the avatar preview.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
                    binding.ivHeader.setImageBitmap(bitmap);
                }
                break;
        }
    }

    public void register() {
        // params must already be built by submitForm and, on the avatar path, hold the key set in
        // onValue.
        ServiceHolder.getAccountApi().register(params).enqueue(new CompleteRegisterCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header:
                // Storage permission is asked for before the picker opens; request code 0 is
                // matched in onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            0);
                } else {
                    showAvatarPicker();
                }
                break;
            case R.id.tv_register:
                submitForm();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAvatarPicker();
            } else {
                ToastHelper.showMessage(getBaseContext(), "无法获取相关图文信息");
            }
        }
    }


    @Override
    public void onValue(String value) {
        // 上传头像
        avatarName = QiniuUploader.generateFileKey();
        // value is the upload token; the key goes into params before the upload starts, so
        // register sends the same key the file is stored under.
        params.put("avatar", avatarName);
        QiniuUploader.uploadFileWithKey(imageFile, avatarName, value, this);
    }

    @Override
    public void onFirstAction() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT, null)
                .setType("image/*"), Constants.REQUEST_MODE_ALBUM);
    }

    @Override
    public void onSecondAction() {
        // The camera result branch reads this file's path, so the returned file must be kept until
        // then.
        imageFile = ImageFileHelper.takePhoto(this);
    }

    @Subscribe
    public void addTechType(TechTypeEvent event) {
        binding.rvType.setLayoutFrozen(false);
        // Item count includes the add button; for example with skillCount 3 and 4 items the event
        // is ignored.
        if (adapter.getItemCount() < (skillCount + 1)) {
            techTypeIds.add(event.getTechType().getType_id() + "");
            // The id is added before sorting so the adapter's selected list includes the new type.
            sortTechTypes();
            adapter.add(0, event.getTechType());
            adapter.notifyDataSetChanged();
            binding.rvType.setLayoutFrozen(true);
        }
    }

    @Override
    public void complete(String photoUrl, ResponseInfo info, JSONObject res) {
        if (info.isOK()) {
            register();
        } else {
            ToastHelper.showMessage(this, "头像上传失败");
            // The loading dialog is closed here because register will not run after a failed
            // upload.
            LoadingHelper.hideMaterLoading();
        }
    }

    // 对技能排序
    public void sortTechTypes() {
        // 对已选类别的ID进行排序
        int[] ids = new int[techTypeIds.size()];
        for (int i = 0; i < techTypeIds.size(); i++) {
            // Integer.valueOf throws on a non-numeric id.
            ids[i] = Integer.valueOf(techTypeIds.get(i));
        }

        int len = ids.length;
        // Exchange sort into ascending order, for example [7, 2, 5] becomes [2, 5, 7] before it
        // goes to the adapter.
        for (int i = 0; i < len - 1; ++i) {
            for (int j = i + 1; j < len; ++j) {
                if (ids[i] > ids[j]) {
                    int temp = ids[i];
                    ids[i] = ids[j];
                    ids[j] = temp;
                }
            }
        }
        adapter.setSelectedSkills(ids);
    }

    @Subscribe
    public void removeTechType(TechTypeRemoveEvent event){
        binding.rvType.setLayoutFrozen(false);
        adapter.remove(event.getPosition());
        // The removed id must be present: a missing id gives indexOf -1 and remove(-1) throws.
        techTypeIds.remove(techTypeIds.indexOf(event.getTypeId()));
        sortTechTypes();
        adapter.notifyDataSetChanged();
        binding.rvType.setLayoutFrozen(true);
    }

    @Subscribe
    public void editTechType(TechTypeEditEvent event){
        binding.rvType.setLayoutFrozen(false);
        TechType techType = event.getTechType();
        adapter.set(event.getPosition(), techType);
        // Same rule as removal for the old id; the new id is appended and the list sorted again.
        techTypeIds.remove(techTypeIds.indexOf(event.getOldTypeId()));
        techTypeIds.add(String.valueOf(event.getTechType().getType_id()));
        sortTechTypes();
        adapter.notifyDataSetChanged();
        binding.rvType.setLayoutFrozen(true);
    }
}
