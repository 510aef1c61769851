/*
 * Lets the current user edit their own profile. Name, gender and detail open separate editor
 * activities. The city is picked in AreaPickerView and sent with updateCity. The avatar goes
 * through a gallery or camera pick, a 720 crop, an upload token, a storage upload under a
 * generated key, and then updateAvatar with that key. The skill list shows one TechType row per
 * chosen type plus a trailing null row. typeIds and its sorted int copy sortedIds track the chosen
 * type ids for the adapter. Add, edit and remove bus events each send a profile request whose
 * callback gets this activity. The package-private helpers keep the adapter, typeIds and the
 * cached user's skills in step.
 */
package cn.lantatix.ui.activity.technician;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ActivityStatusTechnicianBinding;
import cn.lantatix.dto.AddTechnicalTypeDTO;
import cn.lantatix.dto.UserDTO;
import cn.lantatix.entity.Skill;
import cn.lantatix.entity.Skills;
import cn.lantatix.entity.TechType;
import cn.lantatix.entity.User;
import cn.lantatix.ui.adapter.SkillSelectAdapter;
import cn.lantatix.ui.dialog.AreaPickerView;
import cn.lantatix.ui.dialog.BottomMenuDialog;
import cn.lantatix.ui.event.TechTypeEditEvent;
import cn.lantatix.ui.event.TechTypeEvent;
import cn.lantatix.ui.event.TechTypeRemoveEvent;
import cn.lantatix.ui.callback.OnValueListener;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ImageFileHelper;
import cn.lantatix.util.QiniuUploader;
import cn.lantatix.util.ServiceHolder;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.otto.Subscribe;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

public class TechnicianStatusActivity extends BaseActivity implements View.OnClickListener, AreaPickerView.AreaSelectListener, BottomMenuDialog.BottomMenuListener, OnValueListener, UpCompletionHandler {

    ActivityStatusTechnicianBinding binding;

    private SkillSelectAdapter adapter;

    /**
     * Count of Skill rows stored locally, read once in initData; it caps how many types can be
     * chosen.
     */
    private int skillCount;

    private AreaPickerView addressPicker;

    private BottomMenuDialog avatarPicker;

    /**
     * Avatar image as it passes through capture, copy and crop; written to instance state so it
     * survives recreation while the camera or crop screen is open.
     */
    private File avatarFile;

    /**
     * Last area from onAreaSelected; updateCity uses onCitySelected's own arguments instead.
     */
    String province = "", city = "";

    /**
     * Ascending int copy of typeIds, handed to the adapter as the selected ids.
     */
    private int[] sortedIds;

    /**
     * Key generated per upload in onValue; updateAvatarOnServer must send this same value.
     */
    private String uploadKey = "";

    @SuppressWarnings("unchecked")
    @Subscribe
    public void editTechType(TechTypeEditEvent event) {
        TechType origin = (TechType) adapter.get(event.getPosition());
        TechType edition = event.getTechType();
        // A request is sent only if the skill id, type id or level id changed; an unchanged edit
        // does nothing and shows no loading.
        if (origin.getId() != edition.getId() || origin.getType_id() != edition.getType_id() || origin.getLevel_id() != edition.getLevel_id()) {
            LoadingHelper.showMaterLoading(this, "修改已选技术类别中...");
            ServiceHolder.getProfileApi().addSkill(edition.getId(), edition.getType_id(), edition.getLevel_id()).enqueue(new TechnicianSkillsCallback(this, event));
        }
    }

    /**
     * Static, so shared by every instance, and initData replaces it with a new list. Holds the
     * chosen type ids as strings, one per non-null adapter row.
     */
    private static ArrayList<String> typeIds;

    @Subscribe
    public void addTechType(TechTypeEvent event) {
        // Adding is allowed while fewer types are chosen than skills exist, because the row count
        // includes the null row. E.g. with 5 skills and 4 chosen there are 5 rows and 5 < 6, so
        // the add proceeds; with 5 chosen the event is ignored.
        if (adapter.getItemCount() < skillCount + 1) {
            LoadingHelper.showMaterLoading(this, "添加技术类别中...");
            ServiceHolder.getProfileApi().addTechnicalType(event.getTechType().getType_id() + "", event.getTechType().getLevel_id() + "")
                    .enqueue(new TechnicianAddTypeCallback(this, event));
        }
    }


    @Subscribe
    public void removeTechType(TechTypeRemoveEvent event) {
        LoadingHelper.showMaterLoading(this, "移除已选技术类别中...");
        // Deletes by skill id. TechnicianStatusCallback gets the event, which carries the position
        // and type id used later to update the list.
        ServiceHolder.getProfileApi().deleteSkill(event.getSkillId()).enqueue(new TechnicianStatusCallback(this, event));
    }

    /**
     * Replaces the row at the event position, swaps the old type id for the new one in typeIds
     * (the new id goes to the end), then re-sorts. The old id must be present in typeIds, since
     * indexOf returns -1 otherwise and remove(-1) throws.
     */
    final void replaceTechType(TechTypeEditEvent event) {
        adapter.set(event.getPosition(), event.getTechType());
        typeIds.remove(typeIds.indexOf(event.getOldTypeId()));
        typeIds.add(String.valueOf(event.getTechType().getType_id()));
        refreshSortedIds();
        adapter.notifyDataSetChanged();
    }

    /**
     * Parses each id with Integer.valueOf, so a non-numeric entry throws NumberFormatException. It
     * then sorts ascending by pairwise exchange: e.g. ["12","3","7"] first becomes [3,12,7] with
     * i=0, then [3,7,12] with i=1.
     */
    public void refreshSortedIds() {
        int[] array = new int[typeIds.size()];
        for (int i = 0; i < typeIds.size(); i++) {
            array[i] = Integer.valueOf(typeIds.get(i));
        }
        int length = array.length;
        for (int i = 0; i < length - 1; ++i) {
            for (int j = i + 1; j < length; ++j) {
                if (array[i] > array[j]) {
                    int temp = array[i];
                    array[i] = array[j];
                    array[j] = temp;
                }
            }
        }
        sortedIds = array;
        adapter.setSelectedIds(sortedIds);
    }

    final void updateSkillAt(int index, TechTypeEditEvent event) {
        // The cache is touched only if the skill at index has the edited TechType's id. It then
        // rewrites the type id, the name, and the first work content's id and name; on a mismatch
        // nothing changes.
        if (AppContext.me().getCurrentUser().getSkills().get(index).getId().equals(String.valueOf(event.getTechType().getId()))) {
            Skills skills = AppContext.me().getCurrentUser().getSkills().get(index);
            skills.getSkill().setTypeId(String.valueOf(event.getTechType().getType_id()));
            skills.getSkill().setName(event.getTechType().getType());
            skills.getSkill().getWorkContent().get(0).setWorkContentId(String.valueOf(event.getTechType().getLevel_id()));
            skills.getSkill().getWorkContent().get(0).setName(event.getTechType().getLevel());
        }
    }

    /**
     * Removes the adapter row at position, the type id from typeIds, and every cached skill whose
     * id equals skillId.
     */
    final void removeTechTypeItem(TechTypeRemoveEvent event) {
        adapter.remove(event.getPosition());
        // The event's type id must be in typeIds, otherwise indexOf gives -1 and remove throws.
        typeIds.remove(typeIds.indexOf(String.valueOf(event.getTypeId())));
        refreshSortedIds();
        adapter.notifyDataSetChanged();
        for (int i = 0; i < AppContext.me().getCurrentUser().getSkills().size(); i++) {
            if (AppContext.me().getCurrentUser().getSkills().get(i).getId().equals(String.valueOf(event.getSkillId()))) {
                AppContext.me().getCurrentUser().getSkills().remove(i);
            }
        }
    }

    private void initTitleBar() {
        // The title-bar back arrow goes to TechnicianStatusBackListener, not to this activity's
        // onBackPressed.
        TitleBarViewModel titleBarViewModel = new TitleBarViewModel(this, new TechnicianStatusBackListener(this));
        titleBarViewModel.setTitle("个人信息");
        titleBarViewModel.setBackgroundColor(getResources().getColor(R.color.titlebarBackground));
        titleBarViewModel.setDividerColor(getResources().getColor(R.color.titlebarDivideColor));
        binding.setTitleBar(titleBarViewModel);

    }

    final void appendTechType(AddTechnicalTypeDTO dto, TechTypeEvent event) {
        // Sorts typeIds as it stands, so an id recorded by addTypeIdFromDto is only included if it
        // was added before this call. The new type is inserted at the top, and the cached user's
        // whole skill list is replaced with the server's list.
        refreshSortedIds();
        adapter.add(0, event.getTechType());
        adapter.notifyDataSetChanged();
        AppContext.me().getCurrentUser().setSkills(dto.getData().getSkills());
    }

    final void addTypeIdFromDto(AddTechnicalTypeDTO dto, TechTypeEvent event) {
        // Copies the server id of the skill whose name equals the new type's name onto the event's
        // TechType. If several match the last one wins, and if none match the id is unchanged. The
        // type id is recorded in typeIds either way.
        List<Skills> list = dto.getData().getSkills();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSkill().getName().equals(event.getTechType().getType())) {
                event.getTechType().setId(Integer.parseInt(list.get(i).getId()));
            }
        }
        typeIds.add(String.valueOf(event.getTechType().getType_id()));
    }

    private void initSkillList() {
        adapter = new SkillSelectAdapter(this);
        binding.skillsList.setLayoutManager(new LinearLayoutManager(this));
        binding.skillsList.setAdapter(adapter);
    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_status_technician);
    }

    @Override
    public void initData() {
        skillCount = DataSupport.findAll(Skill.class).size();
        typeIds = new ArrayList<>();
        User user = AppContext.me().getCurrentUser();
        // Freezes the list's layout and scrolling.
        binding.skillsList.setLayoutFrozen(true);
        for (int i = 0; i < user.getSkills().size(); i++) {
            // Every cached skill needs at least one work content, whose first entry gives the
            // level name and id. typeId, workContentId and id must parse as ints.
            TechType techType = new TechType(user.getSkills().get(i).getSkill().getName(), user.getSkills().get(i).getSkill().getWorkContent().get(0).getName());
            techType.setType_id(Integer.parseInt(user.getSkills().get(i).getSkill().getTypeId()));
            techType.setLevel_id(Integer.parseInt(user.getSkills().get(i).getSkill().getWorkContent().get(0).getWorkContentId()));
            techType.setId(Integer.parseInt(user.getSkills().get(i).getId()));
            adapter.add(techType);
        }
        // The last row holds null instead of a TechType, after all real types.
        adapter.add(null);
        adapter.notifyDataSetChanged();
        adapter.onFinishLoadMore(true);
        adapter.hideLoadMore();
        // Stops one short of getItemCount to skip the null row; e.g. 3 skills give 4 rows, and ids
        // are read from rows 0 to 2.
        for (int i = 0; i < adapter.getItemCount() - 1; i++) {
            TechType techType = (TechType) adapter.get(i);
            typeIds.add(String.valueOf(techType.getType_id()));
        }
        refreshSortedIds();
    }

    @Override
    public void initListener() {
        binding.nameLayout.setOnClickListener(this);
        binding.headerLayout.setOnClickListener(this);
        binding.addressLayout.setOnClickListener(this);
        binding.genderLayout.setOnClickListener(this);
        binding.detailLayout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        initTitleBar();
        initSkillList();
        addressPicker = new AreaPickerView(this, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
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
        // Only successful results are handled, so a cancelled pick or crop leaves avatarFile
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageFileHelper.REQUEST_CAMERA:
                    if (data != null || resultCode == Activity.RESULT_OK) {
                        // The photo that takePhoto wrote to avatarFile is reloaded and saved to a
                        // new path, and that copy is sent to a 720 crop. startCrop's returned file
                        // is the one checked on REQUEST_CROP.
                        avatarFile = ImageFileHelper.saveImage(ImageFileHelper.loadFromPath(avatarFile.getAbsolutePath()), ImageFileHelper.createImagePath());
                        avatarFile = ImageFileHelper.startCrop(this, ImageFileHelper.contentUri(this, avatarFile), 720);
                    }
                    break;

                case Constants.REQUEST_MODE_ALBUM:
                    // REQUEST_MODE_ALBUM is the gallery pick from onFirstAction. The image is
                    // copied to a new file, then cropped at 720.
                    Uri uri = data.getData();
                    avatarFile = ImageFileHelper.saveImage(ImageFileHelper.loadFromUri(getBaseContext(), uri), ImageFileHelper.createImagePath());
                    avatarFile = ImageFileHelper.startCrop(this, ImageFileHelper.contentUri(this, avatarFile), 720);
                    break;

                case ImageFileHelper.REQUEST_CROP:
                    // Uploads only if the cropped file exists. requestUploadToken gets this
                    // activity as its listener, and onValue then starts the upload with the value
                    // it receives.
                    if (avatarFile != null && avatarFile.exists()) {
                        LoadingHelper.showMaterLoading(this, "正在上传头像");
                        QiniuUploader.requestUploadToken(this, this);
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open area picker instead of leaving.
        if (addressPicker != null && addressPicker.isShowing()) {
            addressPicker.dismiss();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.lly_name:
                intent = new Intent(this, EditNameActivity.class);
                intent.putExtra("STATUS_PARAMS_NAME", binding.nameText.getText().toString());
                startActivity(intent);
                break;
            case R.id.lly_header:
                // Storage permission is requested with code 0 before the picker opens;
                // onRequestPermissionsResult opens it once the permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
                } else {
                    showAvatarPicker();
                }
                break;
            case R.id.lly_address:
                addressPicker.show();
                break;
            case R.id.lly_gender:
                intent = new Intent(this, EditGenderActivity.class);
                intent.putExtra("STATUS_PARAMS_GENDER", binding.genderText.getText().toString());
                startActivity(intent);
                break;
            case R.id.lly_detail:
                intent = new Intent(this, EditDetailActivity.class);
                intent.putExtra("STATUS_PARAMS_DETAIL", binding.detailText.getText().toString());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0, the storage request from onClick, is handled.
        if (requestCode == 0) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showAvatarPicker();
            } else {
                ToastHelper.showMessage(getBaseContext(), "无法获取相关图文信息");
            }
        }
    }

    private void showAvatarPicker() {
        // Created once and reused for later picks.
        if (avatarPicker == null) {
            avatarPicker = new BottomMenuDialog(this, this, true);
        }
        avatarPicker.show();
    }

    @Override
    public void onFirstAction() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setType("image/*");
        // The gallery result comes back under REQUEST_MODE_ALBUM.
        startActivityForResult(intent, Constants.REQUEST_MODE_ALBUM);
    }

    @Override
    public void onSecondAction() {
        // Kept so the REQUEST_CAMERA branch can reload the photo from this file.
        avatarFile = ImageFileHelper.takePhoto(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinds the cached user on each start, so changes made to it elsewhere show on return.
        binding.setUser(AppContext.me().getCurrentUser());
    }

    @Override
    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
        // On success the server is told the same uploadKey. On failure the loading dialog is
        // closed here.
        if (responseInfo.isOK()) {
            updateAvatarOnServer();
        } else {
            ToastHelper.showMessage(this, "上传失败");
            LoadingHelper.hideMaterLoading();
        }
    }

    @Override
    public void onAreaSelected(String city, String province) {
        this.city = city;
        this.province = province;
    }

    @Override
    public void onCitySelected(String city, String province) {
        LoadingHelper.showMaterLoading(this, "修改常住城市中...");
        // Sends the picked city and province straight to the server, and TechnicianAddressCallback
        // handles the reply.
        ServiceHolder.getProfileApi().updateCity(city, province).enqueue(new TechnicianAddressCallback(this));
    }

    @Override
    public void onValue(String value) {
        // A fresh key for each upload, stored so updateAvatarOnServer can send it.
        uploadKey = QiniuUploader.generateFileKey();
        QiniuUploader.uploadFileWithKey(avatarFile, uploadKey, value, this);
    }

    final void saveAvatar(UserDTO dto) {
        User user = AppContext.me().getCurrentUser();
        // The user is bound while its avatar still points to the local file. The server's avatar
        // value is then set on the same object, which is stored as the current user.
        user.setAvatar(avatarFile.getPath());
        binding.setUser(user);
        user.setAvatar(dto.getData().getAvatar());
        AppContext.me().setUser(user);
        ToastHelper.showMessage(this, "头像修改成功");
    }

    private void updateAvatarOnServer() {
        // Reports the uploaded key to the server, and TechnicianUserCallback handles the reply.
        ServiceHolder.getProfileApi().updateAvatar(uploadKey).enqueue(new TechnicianUserCallback(this));
    }

}
