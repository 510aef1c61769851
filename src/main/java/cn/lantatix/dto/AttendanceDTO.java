package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.Attendance;

/**
 * A page of a technician's attendance on a job.
 */
public class AttendanceDTO extends BaseDTO {

    private List<Attendance> data;

    public List<Attendance> getData() {
        return data;
    }
}
