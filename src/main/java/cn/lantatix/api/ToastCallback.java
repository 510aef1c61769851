/*
 * Abstract callback that logs when a request finishes and, on failure, logs the error and shows it
 * as a toast. Subclasses supply the remaining ApiCallback methods.
 */
package cn.lantatix.api;

import cn.lantatix.AppContext;
import cn.lantatix.bean.Constants;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

public abstract class ToastCallback<T> extends ApiCallback<T> {

        private static final Logger logger = LoggerFactory.getLogger(Constants.TAG_GG_API);


        @Override
        public void onFinish() {
            logger.d("request onFinish.");
        }


        @Override
        public void onFailed(String error) {
            logger.i("request onFailed:" + error);
            // Empty error text is only logged and never shown, so no blank toast appears.
            if (Strings.isNotEmpty(error)) {
                ToastHelper.showMessage(AppContext.me(), error);
            }
        }

}
