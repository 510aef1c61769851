package cn.lantatix.ui.dialog;

import io.galvafen.library.util.Systems;

//显示软键盘
class ShowSummaryKeyboardTask implements Runnable {
    final SummaryDialog dialog;

    ShowSummaryKeyboardTask(SummaryDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Posted by SummaryDialog.show(); opens the soft keyboard for the input field.
     */
    @Override
    public void run() {
        Systems.showKeyboard(dialog.getWindow(), dialog.inputField);
    }
}
