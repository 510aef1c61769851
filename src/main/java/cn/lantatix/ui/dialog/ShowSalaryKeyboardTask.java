package cn.lantatix.ui.dialog;

import io.galvafen.library.util.Systems;

class ShowSalaryKeyboardTask implements Runnable {
    final SalaryDialog owner;

    ShowSalaryKeyboardTask(SalaryDialog paramSalaryDialog) {
        owner = paramSalaryDialog;
    }

    @Override
    public void run() {
        Systems.showKeyboard(owner.getWindow(), owner.salaryInput);
    }
}
