package cn.lantatix.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picture files of the app, kept in the public "Lantatix/images" folder beside the downloaded APK.
 * The camera answers with REQUEST_CAMERA and the crop with REQUEST_CROP; the callers handle both.
 * Decoded bitmaps are scaled down so that neither side exceeds 1280 px.
 */
public class ImageFileHelper {
    public static final int REQUEST_CAMERA = 666;
    public static final int REQUEST_CROP = 999;
    private static final int MAX_SIDE = 1280;

    private static File imageDir() {
        File dir = new File(AppUtils.getPublicDirPath("Lantatix"), "images");
        dir.mkdirs();
        return dir;
    }

    public static String generateFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }

    /**
     * A new, not yet existing file path in the image folder.
     */
    public static String createImagePath() {
        return new File(imageDir(), generateFileName()).getAbsolutePath();
    }

    /**
     * Only creates the (empty) target file for a photo.
     */
    public static File createImageFile(Context context) {
        File file = new File(createImagePath());
        try {
            file.createNewFile();
        } catch (IOException e) {
            Log.e("ImageFileHelper", "cannot create " + file, e);
        }
        return file;
    }

    /**
     * Keeps the path of the file the camera writes to in the saved state, so that the photo
     * result still finds it after the activity was recreated meanwhile.
     */
    public static void saveFile(Bundle outState, String key, File file) {
        if (file != null) {
            outState.putString(key, file.getAbsolutePath());
        }
    }

    /**
     * The file saveFile kept under key, or null when none was kept.
     */
    public static File restoreFile(Bundle savedInstanceState, String key) {
        String path = savedInstanceState.getString(key);
        return path == null ? null : new File(path);
    }

    /**
     * The content address of a file in the image folder, for another app to read or write. From
     * Android 7 on, handing another app a file address throws.
     */
    public static Uri contentUri(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }

    /**
     * Starts the camera for REQUEST_CAMERA; the photo is written to the returned file.
     */
    public static File takePhoto(Activity activity) {
        File file = new File(createImagePath());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, contentUri(activity, file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return file;
    }

    /**
     * Starts a square crop of size x size px for REQUEST_CROP; the result is written to the
     * returned file. The source is a contentUri, which the crop app is allowed to read.
     */
    public static File startCrop(Activity activity, Uri source, int size) {
        File file = new File(createImagePath());
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(source, "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra("crop", "true")
                .putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", size).putExtra("outputY", size)
                .putExtra("scale", true)
                .putExtra("return-data", false)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, REQUEST_CROP);
        return file;
    }

    public static Bitmap loadFromUri(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = sampleSize(options);
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException | RuntimeException e) {
            Log.e("ImageFileHelper", "cannot read " + uri, e);
            return null;
        }
    }

    /**
     * Decodes the file and turns it upright by its EXIF orientation (camera photos).
     */
    public static Bitmap loadFromPath(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int degrees = 0;
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: degrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: degrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: degrees = 270; break;
            }
        } catch (IOException e) {
            Log.w("ImageFileHelper", "no EXIF in " + path);
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private static int sampleSize(BitmapFactory.Options options) {
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * Writes the bitmap as JPEG (quality 90) to the path; null when there is no bitmap or the
     * write fails.
     */
    public static File saveImage(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(path);
        try {
            OutputStream out = new FileOutputStream(file);
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return written ? file : null;
        } catch (IOException e) {
            Log.e("ImageFileHelper", "cannot write " + path, e);
            return null;
        }
    }

    /**
     * A plain file path: a "file://" prefix is dropped.
     */
    public static String getNormalizedPath(String path) {
        return path.startsWith("file://") ? Uri.parse(path).getPath() : path;
    }

    /**
     * The file behind a picked image: its path for file Uris and media entries; otherwise the
     * content is copied into the image folder.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0 && cursor.moveToFirst() && cursor.getString(column) != null) {
                    return cursor.getString(column);
                }
            } finally {
                cursor.close();
            }
        }
        String path = createImagePath();
        try {
            copy(context.getContentResolver().openInputStream(uri), new File(path));
        } catch (IOException e) {
            Log.e("ImageFileHelper", "cannot read " + uri, e);
            return null;
        }
        return path;
    }

    /**
     * Copies the file into the image folder under fileName.
     */
    public static File copyToFile(String srcPath, String fileName) {
        File file = new File(imageDir(), fileName);
        try {
            copy(new java.io.FileInputStream(srcPath), file);
        } catch (IOException e) {
            Log.e("ImageFileHelper", "cannot copy " + srcPath, e);
        }
        return file;
    }

    private static void copy(InputStream in, File target) throws IOException {
        OutputStream out;
        try {
            out = new FileOutputStream(target);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
