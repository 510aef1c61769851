/*
 * Logs the version reply for MainActivity and shows its update dialog when the reported version,
 * parsed as an integer, is greater than 5. Failures are silently ignored.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.VersionDTO;

class VersionCallback extends ApiCallback<VersionDTO> {
    final MainActivity activity;

    VersionCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(VersionDTO data) {
        activity.logger.e(data.toString());
        // For example, "6" opens the dialog and "5" does not. Non-numeric text makes
        // Integer.valueOf throw NumberFormatException.
        if (5 < Integer.valueOf(data.getData().getVersion())) {

            activity.showUpdateDialog();
        }
    }

    @Override
    public void onFailure(String message) {

    }
}
