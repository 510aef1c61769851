package cn.lantatix.ui.dialog;

import io.galvafen.library.util.Systems;

class ShowKeyboardTask2 implements Runnable {
    final SalaryDialog owner;

    ShowKeyboardTask2(SalaryDialog paramSalaryDialog) {
        owner = paramSalaryDialog;
    }

    @Override
    public void run() {
        Systems.showKeyboard(owner.getWindow(), owner.salaryInput);
    }
}
