/*
 * Runnable posted by TechnicalTypeHandlerCallback that passes its stored TechnicalTypeDTO to the
 * static LoginActivity.cacheSkills.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.dto.TechnicalTypeDTO;

class TechnicalTypeRunnable implements Runnable {
    final TechnicalTypeHandlerCallback owner;
    final TechnicalTypeDTO technicalType;

    TechnicalTypeRunnable(TechnicalTypeHandlerCallback technicalTypeHandlerCallback, TechnicalTypeDTO typeDTO) {
        owner = technicalTypeHandlerCallback;
        technicalType = typeDTO;
    }

    @Override
    public void run() {
        LoginActivity.cacheSkills(technicalType);
    }
}
