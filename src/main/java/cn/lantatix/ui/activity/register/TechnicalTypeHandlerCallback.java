/*
 * Receives a TechnicalTypeDTO and posts a TechnicalTypeRunnable to the handler from
 * Tasks.handler(), which passes the data to LoginActivity.cacheSkills. Finish and failure events
 * are ignored.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.TechnicalTypeDTO;

import io.galvafen.library.util.Tasks;

final class TechnicalTypeHandlerCallback  extends ApiCallback<TechnicalTypeDTO> {

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(final TechnicalTypeDTO technicalType) {
        Tasks.handler().post(new TechnicalTypeRunnable(this,technicalType));
    }
    @Override
    public void onFailure(String e) {
    }

}
