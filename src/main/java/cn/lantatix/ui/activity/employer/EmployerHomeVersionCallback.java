/*
 * Compares the server's version number with 5 and asks the employer home screen to show its update
 * dialog when it is higher; errors and completion are ignored.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.VersionDTO;

class EmployerHomeVersionCallback extends ApiCallback<VersionDTO> {
    final EmployerHomeActivity activity;

    EmployerHomeVersionCallback(EmployerHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(VersionDTO response) {
        activity.logger.e(response.toString());
        // A non-numeric version string makes Integer.valueOf throw here.
        int newVersionCode = Integer.valueOf(response.getData().getVersion());

        // 服务器版本号大于5时提示更新
        if (5 < newVersionCode) {
            activity.showUpdateDialog();
        }
    }

    @Override
    public void onError(String message) {

    }
}
