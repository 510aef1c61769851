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
        // Skills are saved first, then each skill's work content. The list is then filled from
        // the saved skills and the first choice made, as on the cached path.
        DataSupport.saveAll(typeDTO.data.skills);
        for (int i = 0; i < typeDTO.data.skills.size(); i++) {
            DataSupport.saveAll(typeDTO.data.skills.get(i).getWorkContent());
        }
        activity.populateSkills();
        activity.selectInitialItem();
    }

    @Override
    public void onFailure(String e) {
        activity.logger.e("message:" + e);
    }
}
