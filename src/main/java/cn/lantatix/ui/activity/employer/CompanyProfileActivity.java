/*
 * Shows an employer's company profile and lets the owner edit the founding date, the introduction
 * and a picture gallery capped at six. The profile is loaded for the logged-in employer or for the
 * EMPLOYER_ID passed in. Adding pictures runs as a chain: onActivityResult collects paths from the
 * gallery or camera and requests a token, onValue uploads each path under a new key, and complete
 * counts finished uploads until submitPictures sends the keys. Deletion stores the adapter
 * position and calls the delete API, and the time picker sends the founding date.
 */
package cn.lantatix.ui.activity.employer;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ActivityCompanyProfileBinding;
import cn.lantatix.entity.Company;
import cn.lantatix.ui.adapter.PictureAdapter;
import cn.lantatix.ui.callback.OnValueListener;
import cn.lantatix.ui.dialog.BottomMenuDialog;
import cn.lantatix.ui.widget.SpacingItemDecoration;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.ImageFileHelper;
import cn.lantatix.util.QiniuUploader;
import cn.lantatix.util.ServiceHolder;
import cn.lantatix.util.WrappableGridLayoutManager;

import com.bigkoo.pickerview.TimePickerView;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.extend.OnSingleClickListener;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Files;
import io.galvafen.library.util.date.DateUtils;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 企业概况
 */
public class CompanyProfileActivity extends BaseActivity
        implements PictureAdapter.PictureDeleteListener, BottomMenuDialog.BottomMenuListener,
        OnValueListener, TitleBarViewModel.TitleBarClickListener, TimePickerView.OnTimeSelectListener, UpCompletionHandler {

    ActivityCompanyProfileBinding binding;
    TimePickerView timePicker;
    BottomMenuDialog picturePicker;
    PictureAdapter pictureAdapter;
    /**
     * Adapter position chosen for deletion, set by onDelete and read by deletePicture.
     */
    int selectedIndex;
    /**
     * Camera output file, kept across instance-state saves so the result can still be located
     * after the activity is recreated.
     */
    private File tempFile;
    private Logger logger = LoggerFactory.getLogger(CompanyProfileActivity.class);
    boolean isEdit = false;
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Upload keys for the current batch, in the same order as selectedPaths, rebuilt each time a
     * token arrives.
     */
    ArrayList<String> uploadedKeys = new ArrayList<>();
    boolean isDirty = false;
    /**
     * Counts completed uploads starting from 1, so it equals selectedPaths.size() on the last
     * success.
     */
    private int uploadIndex = 1;
    /**
     * Remaining picture slots as text, passed to the image selector as its limit.
     */
    String pictureCountText = "";
    private OnSingleClickListener clickListener = new CompanyProfileClickListener(this);

    private void setupTitleBar() {
        TitleBarViewModel titleBarViewModel = new TitleBarViewModel(this, this);
        titleBarViewModel.setTitle("企业概况");
        binding.setViewModel(titleBarViewModel);
    }

    private void loadProfile() {
        // Employers view their own USER_ID; other login types view the employer whose id came in
        // the intent.
        String userId = Config.getString("login_type").equals("employer") ?
                Config.getString("USER_ID") : getIntent().getStringExtra("EMPLOYER_ID");
        LoadingHelper.showMaterLoading(this, "加载中");
        ServiceHolder.getEmployerApi().getCompanyProfile(userId)
                .enqueue(new CompanyProfileCallback(this));
    }

    private void submitPictures() {
        HashMap<String, Object> p = new HashMap<>();
        // Sends the keys of this batch. The local paths are cleared once they are handed off.
        p.put("pictures", uploadedKeys);
        selectedPaths.clear();
        ServiceHolder.getEmployerApi().addPicture(p)
                .enqueue(new PictureUploadCallback(this));
    }

    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onDelete(int position) {
        selectedIndex = position;
        deletePicture();
    }

    @Override
    public void onValue(String token) {
        uploadIndex = 1;
        uploadedKeys.clear();
        for (int i = 0; i < selectedPaths.size(); i++) {
            String key = QiniuUploader.generateFileKey();
            uploadedKeys.add(key);
            QiniuUploader.uploadFileWithKey(Files.checkFileExists(selectedPaths.get(i)) ?
                    ImageFileHelper.saveImage(ImageFileHelper.loadFromPath(selectedPaths.get(i)), ImageFileHelper.createImagePath()) : null,
                    key, token, this);
        }
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_profile);
        isEdit = getIntent().getBooleanExtra("IS_EDIT", false);
    }

    @Override
    public void onFirstAction() {
        AppUtils.selectImages(this, pictureCountText, Constants.MODE_MULTI, selectedPaths);
    }

    /**
     * Called once per upload. With three paths, the first two successes raise uploadIndex from 1
     * to 3, and the third sees 3 == 3 and submits. A failure shows a toast and hides the loading
     * indicator without raising the counter, so the remaining uploads never reach the submit.
     */
    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            if (uploadIndex == selectedPaths.size()) {
                submitPictures();
            }
            uploadIndex++;
        } else {
            ToastHelper.showMessage(this, "上传失败");
            LoadingHelper.hideMaterLoading();
        }
    }

    @Override
    public void onSecondAction() {
        tempFile = ImageFileHelper.takePhoto(this);
    }

    /**
     * Uses the selectedIndex set by onDelete to look up the picture id in the adapter.
     */
    public void deletePicture() {
        LoadingHelper.showMaterLoading(this, "删除中...");
        String pictureId = pictureAdapter.get(selectedIndex).getId();
        ServiceHolder.getEmployerApi().deletePicture(pictureId)
                .enqueue(new PictureDeleteCallback(this));
    }

    @Subscribe
    public void editIntroduction(EditIntroductionActivity.Content s) {
        Company currentCompany = binding.getCompany();
        currentCompany.setIntroduction(s.getContent());
        binding.setCompany(currentCompany);
    }

    public void refreshPictureViews() {
        // The edit option is shown only when pictures exist, and the add option is hidden at the
        // limit of six. The count text evaluates left to right as (6 - size) + "", so four
        // pictures give "2".
        binding.tvEditPicture.setVisibility(pictureAdapter.size() == 0
                ? View.GONE
                : View.VISIBLE);
        binding.tvAddPicture.setVisibility(pictureAdapter.size() == 6
                ? View.GONE
                : View.VISIBLE);
        pictureCountText = 6 - pictureAdapter.size() + "";
        logger.i("pictureCount:" + pictureCountText);
    }

    @Override
    public void initData() {
        loadProfile();
    }

    @Override
    public void initListener() {
        binding.tvEmptyHint.setOnClickListener(clickListener);
        binding.tvEditHint.setOnClickListener(clickListener);
        binding.tvAddPicture.setOnClickListener(clickListener);
        binding.tvEditPicture.setOnClickListener(clickListener);
        timePicker.setOnTimeSelectListener(this);
        pictureAdapter.setListener(this);
    }

    @Override
    public void initView() {
        // timePicker and pictureAdapter are created here, and initListener attaches listeners to
        // them, so it relies on this method having run first.
        setupTitleBar();
        binding.setEditable(isEdit);
        timePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        timePicker.setCyclic(false);
        binding.rvPictures.setLayoutManager(new WrappableGridLayoutManager(this, 3));
        binding.rvPictures.addItemDecoration(new SpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.dp_6),
                false,
                true));
        pictureAdapter = new PictureAdapter(this);
        pictureAdapter.hideLoadMore();
        pictureAdapter.onFinishLoadMore(true);
        binding.rvPictures.setAdapter(pictureAdapter);
        picturePicker = new BottomMenuDialog(this, this, false);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ImageFileHelper.saveFile(outState, "temp_file", tempFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        tempFile = ImageFileHelper.restoreFile(savedInstanceState, "temp_file");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results end here, before any upload starts.
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case Constants.REQUEST_MODE_ALBUM:
                // REQUEST_MODE_ALBUM (gallery) replaces the selected paths. REQUEST_CAMERA appends
                // the photo just taken.
                selectedPaths = data.getStringArrayListExtra("select_result");
                break;
            case ImageFileHelper.REQUEST_CAMERA:
                if (data != null || resultCode == Activity.RESULT_OK) {
                    // The camera photo is re-saved to a new image path, and tempFile then points
                    // at that copy.
                    tempFile = ImageFileHelper.saveImage(ImageFileHelper.loadFromPath(tempFile.getAbsolutePath()), ImageFileHelper.createImagePath());
                    selectedPaths.add(tempFile.getAbsolutePath());
                } else {
                    return;
                }
                break;
        }
        // Both picking paths meet here: a token is requested with this activity as the listener,
        // which leads on to onValue.
        QiniuUploader.requestUploadToken(this, this);
        LoadingHelper.showMaterLoading(this, "上传中...");
    }


    @Override
    public void onTimeSelect(Date date) {
        HashMap<String, Object> p = new HashMap<>();
        p.put("found", DateUtils.format("yyyy-MM-dd", date));
        LoadingHelper.showMaterLoading(this, "修改中...");
        ServiceHolder.getEmployerApi().foundCompany(p)
                .enqueue(new FoundDateCallback(this, date));
    }
}
