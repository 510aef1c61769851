/*
 * Parses a page of technicians, found under data.employee; the key holds a whole list.
 */
package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.Employee;

/**
 * A page of technicians.
 */
public class EmployeeDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Stays null if the data object has no employee key.
         */
        private List<Employee> employee;

        public List<Employee> getEmployee() {
            return employee;
        }
    }
}
