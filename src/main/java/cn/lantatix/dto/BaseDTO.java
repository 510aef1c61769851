package cn.lantatix.dto;

/**
 * Envelope of every server response: {"status":"success"|"error","code":..,"message":..,"data":..}.
 * The subclasses add the data they read.
 */
public class BaseDTO {

    private String status;
    private String code;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "BaseDTO{" +
                "status='" + status + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
