package cn.lantatix.ui.activity.register;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.TechnicalTypeDTO;

import io.galvafen.library.common.LoadingHelper;

import org.litepal.crud.DataSupport;

class TechnicalTypeLoadCallback extends ApiCallback<TechnicalTypeDTO> {
    final TechnicalTypeActivity activity;

    TechnicalTypeLoadCallback(TechnicalTypeActivity technicalTypeActivity) {
        activity = technicalTypeActivity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(TechnicalTypeDTO typeDTO) {
        // Skills are saved first, then each skill's work content.
        DataSupport.saveAll(typeDTO.data.skills);
        for (int i = 0; i < typeDTO.data.skills.size(); i++) {
            DataSupport.saveAll(typeDTO.data.skills.get(i).getWorkContent());
        }
        // Pre-checks the first skill, so the list must hold at least one entry.
        typeDTO.data.skills.get(0).setCheck(true);
        activity.typeAdapter.addAll(typeDTO.data.skills);
        activity.typeAdapter.notifyDataSetChanged();
        // The whole list arrives in one response, so load-more is finished and hidden straight
        // away.
        activity.typeAdapter.onFinishLoadMore(true);
        activity.typeAdapter.hideLoadMore();
    }

    @Override
    public void onFailure(String e) {
        activity.logger.e("message:" + e);
    }
}
