package cn.lantatix.ui.dialog;

import io.galvafen.library.util.Systems;

class ShowSalaryKeyboardTask implements Runnable {
    final SalaryDialog owner;

    ShowSalaryKeyboardTask(SalaryDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Systems.showKeyboard(owner.getWindow(), owner.salaryInput);
    }
}
