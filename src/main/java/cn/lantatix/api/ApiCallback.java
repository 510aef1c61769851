package cn.lantatix.api;

import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.util.gson.Gsons;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of the app: a response goes to onSuccess, or, when ApiClient.resolveError finds
 * an error in it (a body with status "error"), when the HTTP status is not 2xx or when the request
 * fails, to the failure hook with the message. The finish hook runs after either. Subclasses name
 * the failure hook onFailed, onFailure or onError and the finish hook onFinish, onFinished or
 * onComplete; all of them are called.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    public ApiCallback() {
        onStart();
    }

    public void onStart() {
    }

    public abstract void onSuccess(T data);

    public void onFailed(String message) {
    }

    public void onFailure(String message) {
    }

    public void onError(String message) {
    }

    public void onFinish() {
    }

    public void onFinished() {
    }

    public void onComplete() {
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        HttpError error = response.isSuccessful() ? ApiClient.resolveError(response.body()) : httpError(response);
        if (error == null) {
            onSuccess(response.body());
        } else {
            failed(error.getMessage());
        }
        finished();
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        failed(t.getMessage());
        finished();
    }

    /**
     * A non-2xx answer: the error of its body when it is a BaseDTO with status "error", else the
     * HTTP status line.
     */
    private static HttpError httpError(Response<?> response) {
        HttpError error = null;
        try {
            error = ApiClient.resolveError(Gsons.getGson().fromJson(response.errorBody().string(), BaseDTO.class));
        } catch (Exception ignored) {
        }
        return error != null ? error : new HttpError(String.valueOf(response.code()), response.code() + " " + response.message());
    }

    private void failed(String message) {
        onFailed(message);
        onFailure(message);
        onError(message);
    }

    private void finished() {
        onFinish();
        onFinished();
        onComplete();
    }
}
