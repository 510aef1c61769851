package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.EmployerAttendance;

/**
 * The attendance sheet of one job on one day: the job's technicians (nothing signed yet) or the
signed attendance.
 */
public class EmployerAttendanceDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<EmployerAttendance> users;
        private List<EmployerAttendance> attendance;

        public List<EmployerAttendance> getUsers() {
            return users;
        }

        public List<EmployerAttendance> getAttendance() {
            return attendance;
        }
    }
}
