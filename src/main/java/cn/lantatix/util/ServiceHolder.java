/*
 * Lazily creates and caches one instance of each API service interface through
 * ApiClient.createService, so all callers share one service object per interface. Each getter
 * builds its service on its first call and returns the cached object afterwards. Nothing in this
 * class resets or replaces a cached service once it is set.
 */
package cn.lantatix.util;

import cn.lantatix.api.ApiClient;
import cn.lantatix.api2.AccountApi;
import cn.lantatix.api2.AreaApi;
import cn.lantatix.api2.EmployeeApi;
import cn.lantatix.api2.EmployeeOrderApi;
import cn.lantatix.api2.EmployerApi;
import cn.lantatix.api2.ProfileApi;
import cn.lantatix.api2.ResumeApi;
import cn.lantatix.api2.SkillApi;

/**
 * The field and getter names do not match the API types they hold. For example, getAreaApi
 * returns an AreaApi. Choose a getter by its return type, not by its name.
 */
public class ServiceHolder {
    /**
     * Each of these fields stays null until its getter first runs, and then keeps that service
     * from then on.
     */
    private static AccountApi accountApi;
    private static AreaApi areaApi;
    private static SkillApi skillApi;
    /**
     * Read by QiniuUploader for the upload token request.
     */
    private static ProfileApi profileApi;
    private static EmployerApi employerApi;
    private static EmployeeApi employeeApi;
    private static EmployeeOrderApi employeeOrderApi;
    private static ResumeApi resumeApi;


    /**
     * Returns the cached service if there is one. Otherwise it creates the service through
     * ApiClient.createService and stores it. Every other getter below follows the same pattern
     * with its own field.
     */
    public static AccountApi getAccountApi(){
        if(accountApi==null){
            accountApi= ApiClient.createService(AccountApi.class);
        }
        return accountApi;
    }

    public static AreaApi getAreaApi() {
        if (areaApi == null) {
            areaApi = ApiClient.createService(AreaApi.class);
        }
        return areaApi;
    }

    public static SkillApi getSkillApi() {
        if (skillApi == null) {
            skillApi = ApiClient.createService(SkillApi.class);
        }
        return skillApi;
    }

    public static ProfileApi getProfileApi() {
        if (profileApi == null) {
            profileApi = ApiClient.createService(ProfileApi.class);
        }
        return profileApi;
    }

    public static EmployerApi getEmployerApi() {
        if (employerApi == null) {
            employerApi = ApiClient.createService(EmployerApi.class);
        }
        return employerApi;
    }

    public static EmployeeApi getEmployeeApi() {
        if (employeeApi == null) {
            employeeApi = ApiClient.createService(EmployeeApi.class);
        }
        return employeeApi;
    }

    public static EmployeeOrderApi getEmployeeOrderApi() {
        if (employeeOrderApi == null) {
            employeeOrderApi = ApiClient.createService(EmployeeOrderApi.class);
        }
        return employeeOrderApi;
    }

    public static ResumeApi getResumeApi() {
        if (resumeApi == null) {
            resumeApi = ApiClient.createService(ResumeApi.class);
        }
        return resumeApi;
    }
}
