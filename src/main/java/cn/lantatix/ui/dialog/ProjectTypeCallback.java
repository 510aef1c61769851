package cn.lantatix.ui.dialog;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.ProjectTypeDTO;

import io.galvafen.library.common.ToastHelper;

class ProjectTypeCallback extends ApiCallback<ProjectTypeDTO> {
    final ProjectTypeDialog owner;

    ProjectTypeCallback(ProjectTypeDialog paramProjectTypeDialog) {
        owner = paramProjectTypeDialog;
    }

    @Override
    public void onError(String paramString) {
        ToastHelper.showMessage(owner.context, paramString);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ProjectTypeDTO paramProjectTypeDTO) {
        owner.adapter.addAll(paramProjectTypeDTO.getData());
        owner.adapter.notifyDataSetChanged();
        owner.onItemClick(0);
    }
}
