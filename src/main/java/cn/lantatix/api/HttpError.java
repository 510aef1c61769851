/*
 * Plain holder for an error code and message built from a failed response; only the message has a
 * getter, while toString prints both.
 */
package cn.lantatix.api;

public class HttpError {
    private String code;
    private String message;

    public HttpError() {
    }

    public HttpError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }


    @Override
    public String toString() {
        return "HttpError{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
