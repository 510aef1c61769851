// Replacement for multi-image-selector's MultiImageSelectorActivity, written for this build: lists
// the image files of one folder (system property imageselector.dir, default the public
// Pictures folder), newest first, for choosing one (select_count_mode 0) or up to
// max_select_count (mode 1, default 9, preselected from default_list), and returns the chosen
// paths as the string list select_result with RESULT_OK. No camera entry (show_camera is
// ignored).
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Builds a plain ListView of file names in code, one checkbox or radio row per image, with a Done
 * button above it that shows the count. In single mode a tap returns at once; in multiple mode a
 * tap past the limit is unchecked again.
 */
public class MultiImageSelectorActivity extends Activity {
    private final List<String> paths = new ArrayList<>();
    private ListView list;
    private Button done;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        final boolean multi = intent.getIntExtra("select_count_mode", 1) == 1;
        max = multi ? intent.getIntExtra("max_select_count", 9) : 1;
        List<String> preselected = intent.getStringArrayListExtra("default_list");
        paths.addAll(imagePaths());
        List<String> names = new ArrayList<>();
        for (String p : paths) {
            names.add(new File(p).getName());
        }

        list = new ListView(this);
        list.setChoiceMode(multi ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<>(this, multi ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; preselected != null && i < paths.size(); i++) {
            if (preselected.contains(paths.get(i))) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!multi) {
                    finishWith(selected());
                } else if (selected().size() > max) {
                    list.setItemChecked(position, false);
                    Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                }
                updateDone();
            }
        });
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected());
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    /**
     * The library reads images through MediaStore and shows thumbnails; here only the files of one
     * folder whose names end in one of these image extensions are listed.
     */
    private static List<String> imagePaths() {
        File dir = new File(System.getProperty("imageselector.dir",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
        File[] files = dir.listFiles();
        List<File> images = new ArrayList<>();
        for (File f : files == null ? new File[0] : files) {
            if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp|bmp)")) {
                images.add(f);
            }
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> result = new ArrayList<>();
        for (File f : images) {
            result.add(f.getAbsolutePath());
        }
        return result;
    }

    private ArrayList<String> selected() {
        ArrayList<String> result = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (checked != null && checked.get(i)) {
                result.add(paths.get(i));
            }
        }
        return result;
    }

    private void updateDone() {
        int n = selected().size();
        done.setText("完成(" + n + "/" + max + ")");
        done.setEnabled(n > 0);
    }

    private void finishWith(ArrayList<String> result) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", result));
        finish();
    }
}
