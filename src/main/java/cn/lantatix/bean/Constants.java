/*
 * Central table of app constants: log tags, keys for stored config and passed extras, request and
 * permission codes, sort values, share and download links, push and recruitment type strings, and
 * integer codes for offer, demand and salary states. All values are literals except the two share
 * links, which are cut from the API base string when the class is initialized.
 */
package cn.lantatix.bean;

public class Constants {

    public static final String SORT_FILTER = "filter";//默认
    public static final String SORT_CREDIT = "credit";//信用
    public static final String SORT_NEW_DESC = "new_desc";//新 by-desc
    public static final String SORT_NEW_ASC = "new_asc";//旧 by-asc
    /**
     * ApiClient, HttpLogger and ToastCallback all use TAG_GG_API, so all API traffic logs under
     * this one tag.
     */
    public static final String TAG_GG_API = "GG_API";
    public static final String TAG_GG_API_CALL = "GG_API_CALL";
    public static final String RESULT = "RESULT";
    /**
     * Has the same value, -1, as Android's Activity.RESULT_OK.
     */
    public static final int RESULT_SAVE = -1;

    public static final String USER_LOGIN_TYPE = "login_type";
    public static final String USER_TYPE_EMPLOYEE = "employee";
    public static final String USER_TYPE_EMPLOYER = "employer";
    public static final String CONFIG_USER = "config_user";

    /**
     * These codes are not unique across the class: REQUEST_HEAD_CODE is also 0, and
     * REQUEST_STATUS_EMPLOYER and REQUEST_MODE_ALBUM are also 2.
     */
    public static final int REQUEST_CODE = 0,REQUEST_CODE1 = 1,REQUEST_CODE2 = 2;
    /**
     * Platform permission names written out as literal strings instead of taken from
     * Manifest.permission.
     */
    public static final String PERMISSION_WES = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERMISSION_RES = "android.permission.READ_EXTERNAL_STORAGE";
    public static final int REQUEST_PERMISSION = 13;
    /**
     * This is the Config key that AuthHeaderInterceptor reads to fill the token header.
     */
    public static final String TOKEN = "TOKEN";

    public static final String IS_PHONE = "IS_PHONE";
    public static final String IS_EDIT = "IS_EDIT";
    public static final String STATUS_PARAMS_GENDER = "STATUS_PARAMS_GENDER";
    public static final String STATUS_PARAMS_NAME = "STATUS_PARAMS_NAME";
    public static final String STATUS_PARAMS_DETAIL = "STATUS_PARAMS_DETAIL";
    public static final String STATUS_PARAMS_INTRODUCTION = "STATUS_PARAMS_INTRODUCTION";
    public static final String IS_FROM_EMPLOYER = "IS_FROM_EMPLOYER";
    public static final String EXPERIENCE = "EXPERIENCE";

    public static final String REGISTER_PARAMS_SKILL_DATA = "REGISTER_PARAMS_SKILL_DATA";
    public static final String REGISTER_PARAMS_EMAIL = "REGISTER_PARAMS_EMAIL";
    public static final String MY_OFFER_PARAMS_DEMAND = "demand";

    public static final String SKILL_SELECT_PARAMS_COUNT = "SKILL_SELECT_PARAMS_COUNT";
    public static final String SKILL_SELECT_PARAMS_POSITION = "SKILL_SELECT_PARAMS_POSITION";
    public static final String SKILL_SELECT_PARAMS_SKILL = "SKILL_SELECT_PARAMS_SKILL";
    public static final String SKILL_SELECT_PARAMS_LAST_SKILL_ID = "SKILL_SELECT_PARAMS_LAST_SKILL_ID";
    public static final String IS_INSTALL = "is_install";
    public static final String DOWNLOAD_ID = "download_id";
    /**
     * Points at the same host as the default API base string.
     */
    public static final String DOWN_URL = "http://app-server.example/api/v1/fetch/data/download";
    public static final String EXTRA_RESULT = "select_result";


    public static final String PARAMS_EVALUATIONS = "evaluations";
    public static final String IS_EVALUATED = "is_evaluated";


    public static final String APP_SHARE_LINK = "http://app-server.example/api/v1/".substring(0, "http://app-server.example/api/v1/".length() - 7) + "share/download";
    public static final String JOB_SHARE_LINK = "http://app-server.example/api/v1/".substring(0, "http://app-server.example/api/v1/".length() - 7) + "share/job/";

    //推送
    public static final String NOTIFICATION_TYPE = "type";
    /**
     * The push type strings differ from the tab strings below: confirm here is "employer_confirm",
     * while RECRUIT_TYPE_TO_CONFIRM is "employee_confirm", one letter apart.
     */
    public static final String NOTIFICATION_TYPE_APPLY = "apply";
    public static final String NOTIFICATION_TYPE_CONFIRM = "employer_confirm";
    public static final String NOTIFICATION_TYPE_RECOMMEND = "rec";
    public static final String UNREAD_COUNT = "unread_count";


    public static final String IS_FROM_CHAT = "IS_FROM_CHAT";
    public static final String STRING_URL = "string_url";
    public static final String STRING_CONTENT = "string_content";
    public static final int REQUEST_STATUS_EMPLOYER = 2;
    public static final int REQUEST_HEAD_CODE = 0;
    public static final int REQUEST_MODE_ALBUM = 2;
    public static final int MODE_MULTI = 1;
    public static final String SERVICE_HINT = "您好，我是共事客服人员。请告诉我们您的建议或疑问，我们将竭诚为您服务~";

    /**招聘详情，报名下面listview排版  根据ITEM_GOIN ITEM_RECRUITING Finish区分是哟个不同的样式**/
    public static final int  ITEM_GOIN = 2;
    public static final int  ITEM_RECRUITING = 1;
    public static final int  ITEM_FINISH = 3;

    /**************消息选项卡*******************/
    public static final String RECRUIT_TYPE = "recruit_type";
    /**
     * These are plain lowercase words, kept apart from the push types above only by their exact
     * spelling.
     */
    public static final String RECRUIT_TYPE_INVITED = "invit";//邀请我报名
    public static final String RECRUIT_TYPE_CONFIRM = "confirm";//邀请/我报名
    public static final String RECRUIT_TYPE_APPLY = "undetermin";//待定/ 我报名
    public static final String RECRUIT_TYPE_TO_CONFIRM = "employee_confirm";//待确认
    public static final String RECRUIT_TYPE_RECOMMEND = "recommend";//接收友推/全部（描述不定）
    public static final String RECRUIT_TYPE_REMIND = "remind";//催单
    public static final String RECRUIT_TYPE_MORE = "more";

    /*******通讯录选项卡*********/
    public static final String JOB_APPLY = "job_apply";//报名
    /**
     * Each JOB_ value carries a "job_" prefix, so none of them is equal to a RECRUIT_TYPE_ string.
     */
    public static final String JOB_INVITE = "job_invite";//邀请任务
    public static final String JOB_CONFIRM_OK = "job_confirm_ok";//为进行中
    public static final String JOB_CONFIRM = "job_confirm";//待确认
    public static final String JOB_RECOMMEND = "job_rec";//推荐工作人
    public static final String JOB_REMIND = "job_remind";//催单


    /**传递招聘详情位置  刷新状态**/
    public static final String RECRUIT_POSITION = "RECRUIT_POSITION";


    /**我的任务参数请求条件*/
    public static final String OFFER_TYPE = "offer_type";
    /**招聘中*/
    public static final int  OFFER_TYPE_RECRUITING = 0;
    /**进行中*/
    public static final int  OFFER_TYPE_ONGOING = 1;
    /**完成*/
    public static final int  OFFER_TYPE_FINISH = 2;
    /**共事任务*/
    public static final int  OFFER_TYPE_SEND = 4;
    /**消息中心*/
    public static final int  OFFER_TYPE_CHAT = 5;

    /***需求状态*/
    public static final int  IS_INVITE = 1;//邀请中
    /**
     * The demand-state codes run from 1 to 7 with no gap, unlike the OFFER_TYPE codes above, which
     * skip 3.
     */
    public static final int  IS_TO_CONFIRM = 2;//待确认
    public static final int  IS_REMIND = 3;//催单
    public static final int  IS_APPLY = 4;//报名
    public static final int  IS_CONFIRM = 5;//已确认 进行中
    public static final int  IS_FINISH = 6;//已完成
    public static final int  IS_RECOMMEND = 7;//推荐

    /********薪资类别*******/
    public static final int  SALARY_TYPE_DAY = 1;//元/天
    /**
     * Salary codes run from 1 to 3, one per pay unit.
     */
    public static final int  SALARY_TYPE_PROJECT = 2;//总共
    public static final int  SALARY_TYPE_NEGOTIATION = 3;//面商


}
