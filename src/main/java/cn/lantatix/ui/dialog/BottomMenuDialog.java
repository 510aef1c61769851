/*
 * Bottom sheet menu with two action rows and a cancel row, sized to the screen width. The
 * constructor inflates the dialog_header binding, applies the layout, then wires the clicks. The
 * click listeners call BottomMenuListener through the package-visible listener field and then
 * dismiss the sheet. Showing the dialog posts PeekSheetTask to adjust the sheet.
 */
package cn.lantatix.ui.dialog;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.view.WindowManager;

import cn.lantatix.R;
import cn.lantatix.databinding.DialogHeaderBinding;

import io.galvafen.library.util.Systems;

public class BottomMenuDialog extends BottomSheetDialog {

    BottomMenuListener listener;
    private Context context;

    //data
    private boolean showReport;

    //view
    private int screenWidth;
    /**
     * Shared with PeekSheetTask, which requests a relayout of its root.
     */
    DialogHeaderBinding binding;

    public BottomMenuDialog(Context context, BottomMenuListener listener, boolean showReport) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.showReport = showReport;
        screenWidth = Systems.getScreenWidth(context);

        // Order matters: applyLayout and bindClicks both read binding, which only bindView
        // creates.
        bindView();
        applyLayout();
        bindClicks();
    }

    private void peekSheet(final int height) {
        final View view = findViewById(R.id.design_bottom_sheet);
        // design_bottom_sheet is the container BottomSheetDialog wraps the content in. Posting
        // defers the change to the view's message queue, and nothing happens if the container is
        // absent.
        if (view != null) view.post(new PeekSheetTask(this, view, height));
    }

    public void bindView() {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_header, null, true);
        binding.setLabel("");

        setContentView(binding.getRoot());
    }

    public void applyLayout() {
        if (showReport) binding.llyTint.setVisibility(View.VISIBLE);
        else binding.llyTint.setVisibility(View.GONE);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width comes from Systems.getScreenWidth, so the sheet spans the screen width.
        params.width = screenWidth;
        getWindow().setAttributes(params);
    }

    public void bindClicks() {
        binding.tvAlbum.setOnClickListener(new FirstActionClickListener(this));

        binding.tvCamera.setOnClickListener(new SecondActionClickListener(this));

        binding.tvCancel.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void show() {
        super.show();
        peekSheet(0);
    }

    public interface BottomMenuListener {
        void onFirstAction();

        void onSecondAction();
    }
}
