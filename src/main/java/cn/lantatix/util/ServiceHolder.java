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
 * The field and getter names do not match the API types they hold. For example, getAccountService
 * returns an AreaApi. Choose a getter by its return type, not by its name.
 */
public class ServiceHolder {
    private static AccountApi dataService;
    private static AreaApi accountService;
    private static SkillApi orderService;
    private static ProfileApi shopService;
    private static EmployerApi productService;
    private static EmployeeApi cartService;
    private static EmployeeOrderApi couponService;
    private static ResumeApi messageService;


    /**
     * Each service is created on its first call and the same instance is returned afterwards.
     */
    public static AccountApi getDataService(){
        if(dataService==null){
            dataService= ApiClient.createService(AccountApi.class);
        }
        return dataService;
    }

    public static AreaApi getAccountService() {
        if (accountService == null) {
            accountService = ApiClient.createService(AreaApi.class);
        }
        return accountService;
    }

    public static SkillApi getOrderService() {
        if (orderService == null) {
            orderService = ApiClient.createService(SkillApi.class);
        }
        return orderService;
    }

    public static ProfileApi getShopService() {
        if (shopService == null) {
            shopService = ApiClient.createService(ProfileApi.class);
        }
        return shopService;
    }

    public static EmployerApi getProductService() {
        if (productService == null) {
            productService = ApiClient.createService(EmployerApi.class);
        }
        return productService;
    }

    public static EmployeeApi getCartService() {
        if (cartService == null) {
            cartService = ApiClient.createService(EmployeeApi.class);
        }
        return cartService;
    }

    public static EmployeeOrderApi getCouponService() {
        if (couponService == null) {
            couponService = ApiClient.createService(EmployeeOrderApi.class);
        }
        return couponService;
    }

    public static ResumeApi getMessageService() {
        if (messageService == null) {
            messageService = ApiClient.createService(ResumeApi.class);
        }
        return messageService;
    }
}
