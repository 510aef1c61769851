/*
 * Receives the project-type request result for ProjectTypeDialog. Errors are shown as a toast. On
 * success the returned items are appended to the dialog's adapter and the adapter is refreshed.
 * Only after that is onItemClick(0) invoked, so position 0 is filled whenever data came back.
 */
package cn.lantatix.ui.dialog;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.ProjectTypeDTO;

import io.galvafen.library.common.ToastHelper;

class ProjectTypeCallback extends ApiCallback<ProjectTypeDTO> {
    final ProjectTypeDialog owner;

    ProjectTypeCallback(ProjectTypeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        ToastHelper.showMessage(owner.context, message);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ProjectTypeDTO data) {
        owner.adapter.addAll(data.getData());
        owner.adapter.notifyDataSetChanged();
        owner.onItemClick(0);
    }
}
