/*
 * Shows a résumé as a three-row list and adds pictures to it from the album or the camera. An
 * employee sees their own résumé, and any other login type sees the employee named in the intent.
 * Upload runs as a chain: a picked or taken photo fills pendingPaths, and pickPhotos asks for an
 * upload token. onValue then starts one upload per path with a fresh key, complete counts the
 * successes, and after the last one submitPictures sends every key to the résumé API. Edits made
 * on other screens arrive as ExperienceEvent and replace matching items in the nested adapters.
 */
package cn.lantatix.ui.activity.technician;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.databinding.ResumeBinding;
import cn.lantatix.entity.Experience;
import cn.lantatix.entity.Picture;
import cn.lantatix.ui.adapter.ExperienceAdapter;
import cn.lantatix.ui.adapter.PictureAdapter;
import cn.lantatix.ui.adapter.ResumeAdapter;
import cn.lantatix.ui.callback.OnValueListener;
import cn.lantatix.ui.dialog.BottomMenuDialog;
import cn.lantatix.ui.event.ExperienceEvent;
import cn.lantatix.ui.widget.SpacingItemDecoration;
import cn.lantatix.ui.widget.TitleBarViewModel;
import cn.lantatix.util.ImageFileHelper;
import cn.lantatix.util.QiniuUploader;
import cn.lantatix.util.ServiceHolder;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.otto.Subscribe;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.ui.activity.BaseActivity;
import io.galvafen.library.util.Files;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ResumeActivity extends BaseActivity implements OnValueListener, TitleBarViewModel.TitleBarClickListener, UpCompletionHandler {
    private ResumeBinding binding;
    ResumeAdapter resumeAdapter;
    /**
     * Target file of a camera capture; it is saved and restored across recreation so that the
     * result can still find it.
     */
    File photoFile;
    private String statusName = "";
    private String statusGender = "";
    String uploadKey = "";
    /**
     * Local paths waiting to be uploaded; submitPictures clears it, and an album result replaces
     * it.
     */
    ArrayList<String> pendingPaths = new ArrayList<>();
    /**
     * One generated key per pending path, in the same order; these keys are what gets submitted.
     */
    ArrayList<String> uploadedKeys = new ArrayList<>();
    /**
     * One-based count of successful uploads in the current batch; onValue resets it.
     */
    private int uploadIndex = 1;

    private void loadResume() {
        String userId = "";
        if (Config.getString("login_type").equals("employee")) {
            userId = Config.getString("USER_ID");
        } else {
            userId = getIntent().getStringExtra("EMPLOYEE_ID");
        }
        LoadingHelper.showMaterLoading(this, "加载中...");
        ServiceHolder.getResumeApi().getResume(userId).enqueue(new ResumeLoadCallback(this));
    }

    private void setupTitleBar() {
        TitleBarViewModel tbModel = new TitleBarViewModel(this, this);

        if (Config.getString("login_type").equals("employer")) {
            tbModel.setTitle("简历信息");
        } else {
            tbModel.setTitle("我的简历");
        }
        binding.setViewModel(tbModel);
    }

    private void setupRecyclerView() {
        binding.rvResume.setLayoutManager(new LinearLayoutManager(this));
        binding.rvResume.addItemDecoration(new SpacingItemDecoration(getResources().getDimensionPixelSize(R.dimen.dp_12), true, true));
        // statusName and statusGender come from the intent in beforeInitView, so they must be read
        // before this runs.
        resumeAdapter = new ResumeAdapter(this, statusName, statusGender);
        binding.rvResume.setAdapter(resumeAdapter);

        // Three empty placeholder items create the adapter's three rows.
        resumeAdapter.add("");
        resumeAdapter.add("");

        resumeAdapter.add("");
        resumeAdapter.notifyDataSetChanged();
        // The list does not page, so load-more is ended and hidden.
        resumeAdapter.onFinishLoadMore(true);
        resumeAdapter.hideLoadMore();
    }


    BottomMenuDialog.BottomMenuListener pictureListener = new ResumePictureMenuListener(this);

    private PictureAdapter.PictureDeleteListener photoListener = new ResumePictureDeleteListener(this);

    private void pickPhotos() {
        // Only requests a token; the uploads start in onValue once the token arrives.
        QiniuUploader.requestUploadToken(this, this);
        LoadingHelper.showMaterLoading(this, "上传中...");
    }

    private void submitPictures() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the keys in the same order as the uploads. pendingPaths is cleared before the
        // response arrives.
        map.put("pictures", uploadedKeys);
        pendingPaths.clear();
        ServiceHolder.getResumeApi().addPicture(map).enqueue(new ResumePictureUploadCallback(this));

    }


    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onValue(String token) {
        uploadIndex = 1;
        uploadedKeys.clear();
        // A path whose file is missing passes a null file to the uploader along with its key.
        for (int i = 0; i < pendingPaths.size(); i++) {
            String key = QiniuUploader.generateFileKey();
            uploadedKeys.add(key);
            QiniuUploader.uploadFileWithKey(Files.checkFileExists(pendingPaths.get(i)) ?
                ImageFileHelper.saveImage(ImageFileHelper.loadFromPath(pendingPaths.get(i)), ImageFileHelper.createImagePath()) : null, key, token, this);
        }
    }


    @Override
    public void onRightClick() {

    }

    @Override
    public void beforeInitView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_resume);
        statusName = getIntent().getStringExtra("STATUS_PARAMS_NAME");
        statusGender = getIntent().getStringExtra("STATUS_PARAMS_GENDER");
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {
        if (info.isOK()) {
            // With three paths, successes see uploadIndex 1, 2 and 3, and the third one submits. A
            // failed upload is not counted, so the total is not reached and no submit follows.
            if (uploadIndex == pendingPaths.size()) {
                submitPictures();
            }
            uploadIndex++;
        } else {
            ToastHelper.showMessage(this, "上传失败");
            LoadingHelper.hideMaterLoading();
        }
    }

    @Override
    public void initData() {
        loadResume();
    }

    @Override
    public void initListener() {
        resumeAdapter.setExperienceDialogListener(pictureListener);
        resumeAdapter.setPictureListener(photoListener);
    }

    @Override
    public void initView() {
        setupTitleBar();
        setupRecyclerView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture target if the activity is destroyed while the camera is open.
        ImageFileHelper.saveFile(outState, "photo_file", photoFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoFile = ImageFileHelper.restoreFile(savedInstanceState, "photo_file");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: { //修改工作经验，添加工作经验
                    Experience experience = (Experience) data.getSerializableExtra("EXPERIENCE");
                    resumeAdapter.addExperience(experience);
                    break;
                }
                case Constants.REQUEST_MODE_ALBUM: {
                    // The album selection replaces any earlier pending list.
                    pendingPaths = data.getStringArrayListExtra("select_result"); //选择照片进行逐个上传
                    pickPhotos(); // fetch and upload photos.
                    break;
                }
                case ImageFileHelper.REQUEST_CAMERA: { //拍照得到的图片
                    if (data == null && resultCode != RESULT_OK) break;
                    // Copies the capture to a new image path and queues it as a single upload.
                    photoFile = ImageFileHelper.saveImage(ImageFileHelper.loadFromPath(photoFile.getAbsolutePath())
                        , ImageFileHelper.createImagePath());
                    pendingPaths.add(photoFile.getAbsolutePath());
                    pickPhotos();
                }
                break;
            }
        }

    }

    /**
     * Replaces the experience or picture whose id matches the event. Each changed list is told to
     * redraw here.
     */
    @Subscribe
    public void refreshData(ExperienceEvent event) {
        if (event.getExperience() != null) {
            ExperienceAdapter adapter = resumeAdapter.getExperienceAdapter();
            for (int i = 0; i < adapter.size(); i++) {
                // Every position with a matching id is replaced, not just the first.
                if (adapter.get(i).getId().equals(event.getExperience().getId())) {
                    adapter.set(i, event.getExperience());
                }
            }
            resumeAdapter.getExperienceAdapter().notifyDataSetChanged();
        }

        if (event.getPicture() != null) {
            PictureAdapter adapter = resumeAdapter.getPictureAdapter();
            for (int i = 0; i < adapter.size(); i++) {
                if (adapter.get(i).getId().equals(event.getPicture().getId())) {
                    adapter.set(i, event.getPicture());
                }
            }
            resumeAdapter.getPictureAdapter().notifyDataSetChanged();
        }
    }
}
