/*
 * Shared string constants. The ID, phone and filter entries each hold their own name as their
 * value, while the job-state and sort-order entries hold lowercase words.
 */
package cn.lantatix.bean;

public class APIConstant {
    public static final String USER_ID = "USER_ID";
    public static final String EMPLOYER_ID = "EMPLOYER_ID";
    public static final String EMPLOYEE_ID = "EMPLOYEE_ID";
    public static final String PHONE = "PHONE";
    public static final String JOB_ID = "JOB_ID";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String RECRUITING = "recruiting";//招聘中(即未招满，未截止)
    public static final String ONGOING = "ongoing";//进行中(包含招聘中和已招满，但未截止的招聘)
    public static final String FINISH = "finish";//完成(已截止)
    public static final String FILTER_DATA = "FILTER_DATA";//筛选 传
    public static final String ORDER_BY_ASC = "asc";
    public static final String ORDER_BY_DESC = "desc";
}
