package cn.lantatix.entity;

/**
 * One day of a technician's attendance on a job: status is "normal" or "abnormal".
 */
public class Attendance {

    private String date;
    private String status;
    private String remarks;

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getRemarks() {
        return remarks;
    }

    /**
     * Display text of the status: "normal" reads 正常, anything else 异常.
     */
    public String statusTranslate() {
        return "normal".equals(status) ? "正常" : "异常";
    }
}
