/*
 * Shows upload progress for one message as a percent label and hides itself once progress is
 * exactly 1.0. onUploadProgressEvent keeps only the events that match the current message and
 * wraps each in a ProgressRunnable. Each runnable is posted on the Tasks handler with a growing
 * delay and later calls showPercent. setData has to run before any event arrives, because the
 * filter reads the message.
 */
package cn.lantatix.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import cn.lantatix.R;
import cn.lantatix.databinding.WidgetPercentImageViewBinding;
import cn.lantatix.entity.IMMessage;
import cn.lantatix.ui.event.UploadProgressEvent;

import com.squareup.otto.Subscribe;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.Tasks;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.text.DecimalFormat;

/**
 * Overlay that shows upload progress as a whole-number percentage for one IMMessage. It registers
 * on EventHub while it is being built, so it can receive events from then on until it is detached
 * from its window, and registers again when it is reattached.
 */
public class PercentShadowView extends RelativeLayout {

    private Logger logger = LoggerFactory.getLogger(PercentShadowView.class);

    private WidgetPercentImageViewBinding binding;
    private DecimalFormat formatter;

    private IMMessage message;
    private int delayMillis = 0;
    /**
     * Keeps register and unregister calls paired, so the first attach after construction does not
     * register a second time.
     */
    private boolean registered;

    public PercentShadowView(Context context) {
        this(context, null, 0);
    }

    public PercentShadowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentShadowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        EventHub.register(this);
        registered = true;
        inflateLayout();
        setupListeners();
        setupState();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!registered) {
            EventHub.register(this);
            registered = true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (registered) {
            EventHub.unregister(this);
            registered = false;
        }
        super.onDetachedFromWindow();
    }

    private void inflateLayout() {
        // Inflates with attachToParent true, so the layout becomes this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_percent_image_view, this, true);
    }

    private void setupListeners() {

    }

    private void setupState() {
    }

    private DecimalFormat getDoubleFormater() {
        // Created on first use and then reused. The "##" pattern keeps no fraction digits, so
        // 0.456 gives 45.6, which formats as "46", and the label reads "46%".
        if (formatter == null) {
            formatter = new DecimalFormat("##");
        }
        return formatter;
    }

    public void showPercent(double percent) {
        // An exact comparison: only 1.0 hides the view, and 1.2 would show "120%". No method here
        // makes the view visible again.
        if (percent == 1.0) {
            binding.getRoot().setVisibility(GONE);
        } else {
            binding.percentText.setText(getDoubleFormater().format(percent * 100).concat("%"));
        }
    }

    @Subscribe
    public void onUploadProgressEvent(UploadProgressEvent event) {
        // Both conditions must hold: the message allows a percent display, and the event's message
        // string equals the message content under Strings.isEquals.
        if (message.isShowPercent() && Strings.isEquals(event.getMessage(), message.getContent())) {
            // each update is posted 100 ms later than the previous one
            delayMillis += 100;
            Tasks.handler().postDelayed(new ProgressRunnable(this, event), delayMillis);
        }
    }

    public void setData(IMMessage message) {
        // Restarts the delay spacing, so the first event for the new message waits 100 ms.
        delayMillis = 0;
        this.message = message;
    }
}
