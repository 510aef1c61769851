/*
 * Static helpers grouped here: a Gson factory, number parsing, image-picker and settings
 * launchers, APK download and a signature-checked install, and a disk-cached record of read item
 * ids. The read-id methods share one cache key per type, "cache_readed_" plus the type, whose
 * value is ids joined by commas. addReadedId, removeReadedId, isUnread and clearReadedCache all
 * read or write those values, and splitToList turns them back into lists. The date helpers build
 * display text from ISO 8601 strings: formatIsoDate picks today's time, a days-ago label from
 * isWithinThreeDays and formatDaysAgo, or a month-day form. downloadApk and getApkPath agree on
 * one file in the public downloads folder, and that path can be passed to installApk.
 */
package cn.lantatix.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.lantatix.AppEnv;
import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.bean.Constants;
import cn.lantatix.entity.ChoosePicture;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.util.ISO8601Utils;

import io.galvafen.library.Config;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.cache.CacheManager;
import io.galvafen.library.util.Collections;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class AppUtils {


    private static Logger logger = LoggerFactory.getLogger(AppUtils.class);

    /**
     * Shared formatters for the ISO time helpers: dateTimeFormat gives the full date with hour and
     * minute, timeFormat gives only hour and minute, and dateFormat gives month and day with the 月
     * and 日 suffixes.
     */
    public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd日");


    /**
     * Fields marked final, transient or static are skipped. Java camelCase field names map to
     * lowercase underscore keys, so a field imagePath becomes image_path. Null fields are still
     * written as JSON null.
     */
    public static Gson createGson() {

        GsonBuilder builder = new GsonBuilder();
        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        builder.serializeNulls();
        return builder.create();

    }

    /**
     * An empty string gives 0. Otherwise Float.valueOf parses the text, so a non-numeric value
     * throws NumberFormatException.
     */
    public static Float parseFloat(String price) {
        Float tempPrice = 0.00f;
        if (!Strings.isEmpty(price)) {
            tempPrice = Float.valueOf(price);
        }
        return tempPrice;
    }


    /**
     * Copies the named asset into the image folder under the same name and returns its absolute
     * path, or null if opening, reading or writing throws.
     */
    public static String copyAssetToFile(Context context, String fileName) {
        String filePath = null;
        File file = new File(Config.getImagePath() + fileName);
        if (!file.exists())
            file.delete();

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(fileName);
            // The buffer is sized by available() and filled by one read call, so the whole asset
            // is held in memory at once.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            fos = new FileOutputStream(file);
            fos.write(buffer);
        } catch (Exception e) {
            return filePath;
        } finally {
            // Both streams are closed here on success and failure alike; close errors are only
            // printed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        filePath = file.getAbsolutePath();
        return filePath;
    }

    /**
     * Request code Constants.REQUEST_PERMISSION is shared with openAppSettingsFromFragment, so
     * result handlers see the same code from both entry points.
     */
    public static void openAppSettings(Activity context) {


        // The settings screen is opened for the fixed package name, not one read from the context.
        Uri packageURI = Uri.parse("package:cn.lantatix");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        context.startActivityForResult(intent, Constants.REQUEST_PERMISSION);
    }


    public static void startImageSelector(Activity context, final ChoosePicture choosePicture) {
        // Six images is the limit when no count is given; a non-numeric count makes
        // Integer.valueOf throw.
        int requestNum = 6;
        if (!Strings.isEmpty(choosePicture.getRequestNum())) {
            requestNum = Integer.valueOf(choosePicture.getRequestNum());
        }

        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", choosePicture.isShowCamera());
        // 最大图片选择数量
        intent.putExtra("max_select_count", requestNum);
        // 设置模式
        intent.putExtra("select_count_mode", choosePicture.getSelectedMode());
        // 默认选择
        if (choosePicture.getImagePathList() != null && choosePicture.getImagePathList().size() > 0) {
            // Preselected paths are sent only when the list is non-empty.
            intent.putExtra("default_list", choosePicture.getImagePathList());
        }
        // The picker's result comes back to this activity's onActivityResult, tagged with the
        // request code carried by choosePicture.
        context.startActivityForResult(intent, choosePicture.getRequestCode());
    }

    /**
     * Opens the picker in album mode with the given count string, selection mode and preselected
     * paths; an empty count falls back to the six-image default.
     */
    public static void selectImages(Activity context, String number, int mode, ArrayList<String> imagesPathList) {
        ChoosePicture choosePicture = new ChoosePicture();
        choosePicture.setSelectedMode(mode);
        choosePicture.setRequestNum(number);
        choosePicture.setImagePathList(imagesPathList);
        // Request code REQUEST_MODE_ALBUM identifies this picker result in onActivityResult, and
        // the camera is always off on this path.
        choosePicture.setRequestCode(Constants.REQUEST_MODE_ALBUM);
        choosePicture.setShowCamera(false);
        startImageSelector(context, choosePicture);
    }


    public static void loadTechnicalTypes(Context context) {
        // The request runs asynchronously; SkillSaveCallback stores the returned skills or shows
        // the failure message.
        ServiceHolder.getSkillApi().getSkills().enqueue(new SkillSaveCallback(context));
    }

    public static void openAppSettingsFromFragment(Fragment fragment) {
        Uri packageURI = Uri.parse("package:cn.lantatix");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        fragment.startActivityForResult(intent, Constants.REQUEST_PERMISSION);
    }

    /**
     * The button's current label holds the toggle state. "编辑" hides the panel and switches the
     * button to "取消" with no icon. Any other label shows the panel and restores "编辑" with the edit
     * icon on the left.
     */
    public static void toggleEditMode(TextView editEnabledPanel, TextView descEditButton) {
        if (descEditButton.getText().toString().equals("编辑")) {
            editEnabledPanel.setVisibility(View.GONE);

            descEditButton.setCompoundDrawables(null, null, null, null);
            descEditButton.setText("取消");

        } else {
            editEnabledPanel.setVisibility(View.VISIBLE);

            Drawable drawable = AppContext.me().getResources().getDrawable(R.drawable.ic_edit_work);
            if (drawable != null) {
                //这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
            descEditButton.setCompoundDrawables(drawable, null, null, null);
            descEditButton.setText("编辑");
        }
    }

    /**
     * Ids are stored in one comma-joined string per type. Every exact match is dropped and the
     * remaining ids are joined again with commas, e.g. "3,7,9" minus "7" gives "3,9".
     */
    public static void removeReadedId(String type, String id) {
        AppContext context = AppContext.me();
        String key = "cache_readed_" + type;
        String readedIds = (String) CacheManager.disk(context).get(key);
        // When nothing is stored for the type there is nothing to remove, and the cache is left
        // untouched.
        if (!Strings.isEmpty(readedIds)) {
            List<String> list = splitToList(readedIds, ",");
            // Walking from the end keeps the indexes of unvisited items valid after a remove, so
            // adjacent duplicates such as "7,7" are both dropped.
            for (int i = list.size() - 1; i >= 0; i--)
                if (Strings.isEquals(list.get(i), id)) {
                    list.remove(i);
                }
            readedIds = TextUtils.join(",", list);

            CacheManager.disk(context).put(key, readedIds, Integer.MAX_VALUE);
        }
    }

    public static boolean isToday(Calendar calendar) {
        boolean isToday = false;
        if (calendar != null) {
            Calendar now = Calendar.getInstance();
            // All three fields must match, so the same day number in another year or era is not
            // today; a null calendar gives false.
            if (calendar.get(Calendar.ERA) == now.get(Calendar.ERA) && calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                isToday = true;
            }
        }
        return isToday;
    }

    public static Float parseHalfFloat(String price) {
        Float tempPrice = 0.00f;
        if (!Strings.isEmpty(price)) {
            tempPrice = Float.valueOf(price);
        }
        // Halves the parsed value, so "12.5" gives 6.25; empty input still gives 0.
        return tempPrice / 2;
    }

    public static void clearReadedCache() {
        AppContext context = AppContext.me();
        // Types 1, 2, 3 and 5 are reset to an empty string, which isUnread reads as no ids, so
        // every item of those types counts as unread again.
        CacheManager.disk(context).put("cache_readed_1", "", Integer.MAX_VALUE);
        CacheManager.disk(context).put("cache_readed_2", "", Integer.MAX_VALUE);
        CacheManager.disk(context).put("cache_readed_5", "", Integer.MAX_VALUE);
        CacheManager.disk(context).put("cache_readed_3", "", Integer.MAX_VALUE);
    }

    public static String getShareDownloadUrl() {
        return "http://www.jobshare.example/share/download";
    }

    /**
     * Saves to Download/Lantatix.apk in public storage, the same path getApkPath returns.
     */
    public static void downloadApk(Activity context) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // The download address is the API base from AppEnv, with the shown default, plus the
        // fetch/data/download path.
        String down_url = AppEnv.getApiUrl("http://jobshare.example/api/v1/") + "fetch/data/download";
        Uri downloadUrl = Uri.parse(down_url);

        logger.e("down_url:" + down_url);
        DownloadManager.Request request = new DownloadManager.Request(downloadUrl);
        request.allowScanningByMediaScanner();
        request.setTitle("Lantatix.apk");
        request.setDescription("共事");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Lantatix.apk");
        long id = downloadManager.enqueue(request);
        // The id returned by enqueue is kept in Config under download_id.
        Config.putLong("download_id", id);
    }

    public static void installApk(Context context, String destPath) {
        Log.e("install: ", destPath);
        Intent intent = new Intent();
        File file = new File(destPath);
        // An empty, missing or non-regular file gets the same failure toast as a signature
        // mismatch, and nothing is launched.
        if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
            ToastHelper.showMessage(context, "文件下载失败");
            return;
        }
        if (!isSignedLikeThisApp(context, destPath)) {
            ToastHelper.showMessage(context, "文件下载失败");
            return;
        }

        intent.setAction(Intent.ACTION_VIEW);
        // The package installer receives a file URI with the APK MIME type.
        intent.setDataAndType(Uri.parse("file://" + destPath),
                "application/vnd.android.package-archive");
        // NEW_TASK is needed because the context passed in may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory("android.intent.category.DEFAULT");
        context.startActivity(intent);
    }

    /**
     * Accepts the archive only when it can be parsed, declares this app's package name and has at
     * least one signature. Its signature array must also equal the installed app's in length and
     * order.
     */
    private static boolean isSignedLikeThisApp(Context context, String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (archive == null || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installed.signatures != null && archive.signatures != null
                    && archive.signatures.length > 0
                    && Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // If this app's own package info cannot be found, the archive is refused.
            return false;
        }
    }

    public static void addReadedId(String type, String id) {
        AppContext context = AppContext.me();
        String key = "cache_readed_" + type;
        String readedIds = (String) CacheManager.disk(context).get(key);
        // With ids already stored, the new id is appended only if absent: "3,9" plus "7" gives
        // "3,9,7", while "3,9" plus "9" stays "3,9". With nothing stored, the value becomes the id
        // alone.
        if (!Strings.isEmpty(readedIds)) {
            List<String> list = splitToList(readedIds, ",");
            id = list.contains(id) ? readedIds : readedIds + "," + id;
        }
        CacheManager.disk(context).put(key, id, Integer.MAX_VALUE);
    }

    public static boolean isWithinThreeDays(Calendar calendar) {
        boolean isWithin = false;
        if (calendar != null) {
            Calendar now = Calendar.getInstance();
            // The cutoff is today at 00:00:01 local time, and only times strictly between three
            // days before it and the cutoff count. Times later today are therefore excluded. For
            // example, on day 10, day 7 at 12:00 counts but day 7 at 00:00:00 does not.
            now.set(Calendar.HOUR_OF_DAY, 00);
            now.set(Calendar.SECOND, 01);
            now.set(Calendar.MINUTE, 00);
            now.set(Calendar.MILLISECOND, 00);
            long today = now.getTimeInMillis();
            long calTime = calendar.getTimeInMillis();
            if (calTime < today && calTime > today - DateUtils.DAY_IN_MILLIS * 3) {
                isWithin = true;
            }
        }

        return isWithin;
    }

    public static String formatIsoTime(String isoTime) {
        String isoText = "";
        try {
            ParsePosition pos = new ParsePosition(0);

            // Gson's ISO 8601 parser reads the string from the start; a malformed value raises
            // ParseException, which is printed and leaves an empty result.
            Date date = ISO8601Utils.parse(isoTime, pos);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Today's times show only hour and minute, such as "14:05"; other days add the date in
            // yyyy-MM-dd form.
            if (AppUtils.isToday(calendar)) {
                isoText = timeFormat.format(date);
            } else {
                isoText = dateTimeFormat.format(date);
            }
            if (AppUtils.isToday(calendar)) {
                isoText = timeFormat.format(date);
            } else {
                isoText = dateTimeFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isoText;
    }

    public static String formatDaysAgo(Calendar calture) {

        // A null calendar gives an empty string.
        if (calture == null)
            return "";
        String daysAgo = "";
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 00);
        now.set(Calendar.SECOND, 01);
        now.set(Calendar.MINUTE, 00);
        now.set(Calendar.MILLISECOND, 00);
        long today = now.getTimeInMillis();
        long calTime = calture.getTimeInMillis();

        // Times are measured back from today at 00:00:01. A time during the previous day gives
        // "1天前", and one during the day before that gives "2天前". Any other time, including later
        // today, gives "3天前". For example, with the cutoff on day 10, day 9 at 15:00 gives "1天前".
        if (calTime < today && calTime > today - DateUtils.DAY_IN_MILLIS) {
            daysAgo = "1天前";
        } else if (calTime < today && calTime > today - DateUtils.DAY_IN_MILLIS * 2) {
            daysAgo = "2天前";
        } else {
            daysAgo = "3天前";
        }


        return daysAgo;
    }

    public static String formatIsoDate(String isoTime) {
        String isoText = "";
        try {
            ParsePosition pos = new ParsePosition(0);

            Date date = ISO8601Utils.parse(isoTime, pos);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            if (AppUtils.isToday(calendar)) {
                isoText = timeFormat.format(date);
            } else {
                isoText = dateTimeFormat.format(date);
            }
            // Checks run in order: today shows hour and minute, the three days before today get
            // the days-ago label, and anything else shows month and day.
            if (AppUtils.isToday(calendar)) {
                isoText = timeFormat.format(date);
            } else if (isWithinThreeDays(calendar)) {
                // Only times after three days before today's 00:00:01 and before that cutoff reach
                // here, so formatDaysAgo's fallback label covers the third day back.
                isoText = formatDaysAgo(calendar);
            } else {
                isoText = dateFormat.format(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isoText;
    }

    public static boolean isUnread(String type, String id) {
        String key = "cache_readed_" + type;
        String readedIds = (String) CacheManager.disk(AppContext.me()).get(key);
        List<String> list = splitToList(readedIds, ",");
        // An empty list, as after clearReadedCache, counts as unread; otherwise the id is unread
        // unless it appears exactly in the list.
        return Collections.isNotEmpty(list) ? !list.contains(id) : true;
    }

    public static String getShareJobUrl() {
        return "http://www.jobshare.example/share/job/";
    }


    public static List<String> splitToList(String source, String token) {
        List<String> ret = new ArrayList<String>();

        if (!Strings.isEmpty(source)) {
            // StringTokenizer treats each character of token as a separator and skips empty
            // pieces, so "3,,9," gives just "3" and "9".
            StringTokenizer tokens = new StringTokenizer(source, token);
            while (tokens.hasMoreTokens())
                ret.add(tokens.nextToken());
        }

        return ret;
    }

    public static String getApkPath() {
        return getPublicDirPath(Environment.DIRECTORY_DOWNLOADS) + "/Lantatix.apk";
    }

    public static String getPublicDirPath(String type) {
        // Returns the absolute path of the shared external folder for the given type, such as
        // Environment.DIRECTORY_DOWNLOADS.
        return Environment.getExternalStoragePublicDirectory(type).getAbsolutePath();
    }

    public static void deleteFile(String path) {
        File file = new File(path);
        // A path that does not exist is left alone.
        if (file.exists()) {
            file.delete();
        }

    }
}
