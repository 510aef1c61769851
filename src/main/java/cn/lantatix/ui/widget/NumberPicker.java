/*
 * Compound view for stepping an integer with minus and plus buttons and a text field, inflated
 * through data binding. Button clicks move num by one within minNum..maxNum and write the value
 * into the field. The text watcher then parses the field back into num, so typed and clicked
 * changes share one state. setNum stores its value in the config and rebinds it to the layout.
 */
package cn.lantatix.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.databinding.ViewNumberPickerBinding;

import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

public class NumberPicker extends RelativeLayout implements TextWatcher,View.OnClickListener{
    private Logger logger = LoggerFactory.getLogger(NumberPicker.class);
    private NumberPickerConfig config;
    /**
     * Starts at 1. The bounds default to the full int range, so only setMinNum and setMaxNum
     * restrict stepping.
     */
    protected int num = 1; // 当前值
    protected int maxNum = Integer.MAX_VALUE; // 最大值
    protected int minNum = Integer.MIN_VALUE; //最小值

    private ViewNumberPickerBinding binding;

    /**
     * Config about number picker style
     */
    public static class NumberPickerConfig {
        /**
         * Resolved when each config is created, which requires AppContext.me() to be available at
         * that point.
         */
        protected ColorStateList colorStateList = ColorStateList
                .valueOf(AppContext.me().getResources().getColor(R.color.white));
        protected int value = 1;
        protected Context context;

        public NumberPickerConfig(Context context) {
            this.context = context;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public ColorStateList getColorStateList() {
            return colorStateList;
        }

    }

    public NumberPicker(Context context) {
        this(context, (AttributeSet) null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        config = new NumberPickerConfig(context);
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_number_picker, this, true);
        binding.setStyle(config);
        bindListeners();
    }

    public NumberPicker(Context context, NumberPickerConfig config) {
        super(context);
        this.config = config;
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.view_number_picker, this, true);
        binding.setStyle(config);
        bindListeners();
    }

    private void bindListeners() {
        binding.minusView.setOnClickListener(this);
        binding.addView.setOnClickListener(this);
        binding.valueInput.setOnClickListener(this);
        binding.valueInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_minus:
                // The check keeps a click from going below minNum; for example, with minNum 1 and
                // num 1 the click does nothing.
                if (num > minNum) {
                    num--;
                    // Setting the text also fires afterTextChanged, which parses the same value
                    // back into num.
                    binding.valueInput.setText(num + "");
                }
                break;
            case R.id.et_num:
                // Tapping the field makes it focusable so it can be edited by touch.
                binding.valueInput.setFocusable(true);
                binding.valueInput.setFocusableInTouchMode(true);
                break;
            case R.id.tv_add:
                if (num < maxNum) {
                    num++;
                    binding.valueInput.setText(num + "");
                }
            default:
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String et = s.toString();
        // Caps input at three characters by deleting the fourth; for example, typing 1234 leaves
        // 123. Editing the Editable in place runs this watcher again with the shortened text.
        if (et.length() > 3) {
            s.delete(3, 4);
            et = s.toString();
        } else if (et.length() == 0) {
            et = "1";
            binding.valueInput.setText("1");
            binding.valueInput.extendSelection(1);
        }

        try {
            num = Integer.valueOf(et);
        } catch (NumberFormatException e) {
            // Incomplete input such as a lone sign keeps the previous value.
        }
    }

    public int getMaxNum() {
        return maxNum;
    }

    public int getMinNum() {
        return minNum;
    }

    public int getNum() {
        return num;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public void setMinNum(int minNum) {
        this.minNum = minNum;
    }

    /**
     * The value reaches the layout through the rebound config, not through a direct setText on the
     * field.
     */
    public void setNum(int num) {
        this.num = num;
        config.setValue(num);
        binding.setStyle(config);
    }
}
