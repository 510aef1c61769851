/*
 * Shows the swipe-refresh spinner, then asks the fragment to load employees.
 * EmployeeListCallback.onFinish turns the spinner off again.
 */
package cn.lantatix.ui.fragment;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;

@AllArgsConstructor(access = AccessLevel.PACKAGE)
class RefreshRunnable implements Runnable {

    final TalentSquareFragment fragment;

    @Override
    public void run() {
        TalentSquareFragment.binding.swContainer.setRefreshing(true);
        fragment.loadEmployees();
    }
}
