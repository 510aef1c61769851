/*
 * Turns a BaseDTO whose status equals "error" into an HttpError carrying its code and message. Any
 * other object, including null, yields null so that later handlers can try it.
 */
package cn.lantatix.api;

import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.util.Strings;

/**
 * 默认错误处理
 */
final class BaseDtoErrorHandler implements ApiClient.ErrorHandler {


    @SuppressWarnings("unchecked")
    @Override
    public <T> HttpError handle(T data) {
        //如果data是BaseDTO的子类就会进行处理
        if (data instanceof BaseDTO) {
            BaseDTO dto = (BaseDTO) data;
            if (Strings.isEquals(dto.getStatus(), "error")) {
                return new HttpError(dto.getCode(), dto.getMessage());
            }

        }
        return null;
    }
}
