/*
 * Carries one recruit posted by an employer: job details, four lists of candidates
 * (RecruitEmployee) grouped by state, and employer data. It can be filled by Gson from JSON, built
 * from a Demand and one of its job entries, or rebuilt from a Parcel so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must read and write the same
 * twenty-seven values in the same order, because a Parcel holds values by position. The four lists
 * are written with writeTypedList and read with createTypedArrayList, which both depend on
 * RecruitEmployee.CREATOR.
 */
package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 雇主发布的Recruit的数据实体类
 */
public class RecruitDetail implements Parcelable {

    private String introduction;
    private String address;
    private String project_type;                //项目类型的id
    private String skillId;
    private String skill;
    private String work_content;
    private String workContentId;               //工作种类id
    private String number;
    private String salary;
    private String from;
    private String to;
    private String priority;                    //优先级
    private String remarks;
    private String payment;                     //薪资单位id
    private String match;                       //匹配度
    private String status;
    private String end;                         //结束时间的时分秒
    private String city;
    /**
     * Four candidate groups for this recruit, read from job_undetermin, job_recommend, job_invit
     * and job_confirm; any of them may be null when its key is missing from the JSON.
     */
    @SerializedName("job_undetermin")
    private ArrayList<RecruitEmployee> jobUndetermin;
    @SerializedName("job_recommend")
    private ArrayList<RecruitEmployee> jobRecommend;
    @SerializedName("job_invit")
    private ArrayList<RecruitEmployee> jobInvit;
    @SerializedName("job_confirm")
    private ArrayList<RecruitEmployee> jobConfirm;

    @SerializedName("employer_id")
    private String employerId;                  //雇主id

    @SerializedName("employer_avatar")
    private String employerAvatar;              //雇主头像

    @SerializedName("employer_name")
    private String employerName;                //雇主姓名

    @SerializedName("confirmed")
    private String confirmed;

    private String applyStatus;                 //申请的状态

    /**
     * Android uses createFromParcel to rebuild an instance through the Parcel constructor and
     * newArray to size typed arrays.
     */
    public static final Creator<RecruitDetail> CREATOR = new Creator<RecruitDetail>() {
        @Override
        public RecruitDetail createFromParcel(Parcel in) {
            return new RecruitDetail(in);
        }

        @Override
        public RecruitDetail[] newArray(int size) {
            return new RecruitDetail[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getCity() {
        return city;
    }

    public String getConfirmed() {
        return confirmed;
    }

    public String getEmployerAvatar() {
        return employerAvatar;
    }

    public String getEmployerId() {
        return employerId;
    }

    public String getEmployerName() {
        return employerName;
    }

    public String getEnd() {
        return end;
    }

    public String getFrom() {
        return from;
    }

    public String getIntroduction() {
        return introduction;
    }

    public ArrayList<RecruitEmployee> getJobConfirm() {
        return jobConfirm;
    }

    public ArrayList<RecruitEmployee> getJobInvit() {
        return jobInvit;
    }

    public ArrayList<RecruitEmployee> getJobRecommend() {
        return jobRecommend;
    }

    public ArrayList<RecruitEmployee> getJobUndetermin() {
        return jobUndetermin;
    }

    public String getMatch() {
        return match;
    }

    public String getNumber() {
        return number;
    }

    public String getPayment() {
        return payment;
    }

    public String getPriority() {
        return priority;
    }

    public String getProject_type() {
        return project_type;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSalary() {
        return salary;
    }

    public String getSkill() {
        return skill;
    }

    public String getSkillId() {
        return skillId;
    }

    public String getStatus() {
        return status;
    }

    public String getTo() {
        return to;
    }

    public String getWorkContentId() {
        return workContentId;
    }

    public String getWork_content() {
        return work_content;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConfirmed(String confirmed) {
        this.confirmed = confirmed;
    }

    public void setEmployerAvatar(String employerAvatar) {
        this.employerAvatar = employerAvatar;
    }

    public void setEmployerId(String employerId) {
        this.employerId = employerId;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setJobConfirm(ArrayList<RecruitEmployee> jobConfirm) {
        this.jobConfirm = jobConfirm;
    }

    public void setJobInvit(ArrayList<RecruitEmployee> jobInvit) {
        this.jobInvit = jobInvit;
    }

    public void setJobRecommend(ArrayList<RecruitEmployee> jobRecommend) {
        this.jobRecommend = jobRecommend;
    }

    public void setJobUndetermin(ArrayList<RecruitEmployee> jobUndetermin) {
        this.jobUndetermin = jobUndetermin;
    }

    public void setMatch(String match) {
        this.match = match;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setProject_type(String project_type) {
        this.project_type = project_type;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public void setSkillId(String skillId) {
        this.skillId = skillId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setWorkContentId(String workContentId) {
        this.workContentId = workContentId;
    }

    public void setWork_content(String work_content) {
        this.work_content = work_content;
    }

    @Override
    public String toString() {
        // Prints all fields, including each candidate list through its own toString, for logging.
        return "RecruitDetail{" +
                "introduction='" + introduction + '\'' +
                ", address='" + address + '\'' +
                ", project_type='" + project_type + '\'' +
                ", skillId='" + skillId + '\'' +
                ", skill='" + skill + '\'' +
                ", work_content='" + work_content + '\'' +
                ", workContentId='" + workContentId + '\'' +
                ", number='" + number + '\'' +
                ", salary='" + salary + '\'' +
                ", from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", priority='" + priority + '\'' +
                ", remarks='" + remarks + '\'' +
                ", payment='" + payment + '\'' +
                ", match='" + match + '\'' +
                ", status='" + status + '\'' +
                ", end='" + end + '\'' +
                ", city='" + city + '\'' +
                ", jobUndetermin=" + jobUndetermin +
                ", jobRecommend=" + jobRecommend +
                ", jobInvit=" + jobInvit +
                ", jobConfirm=" + jobConfirm +
                ", employerId='" + employerId + '\'' +
                ", employerAvatar='" + employerAvatar + '\'' +
                ", employerName='" + employerName + '\'' +
                ", confirmed='" + confirmed + '\'' +
                ", applyStatus='" + applyStatus + '\'' +
                '}';
    }

    public RecruitDetail() {
    }

    /**
     * Copies introduction, address, project type, start and end from the demand itself, and skill,
     * work content and number from demand.getJob().get(position), so position must be a valid
     * index into that job list. Every other field, such as salary, priority, status and all four
     * candidate lists, stays null.
     */
    public RecruitDetail(Demand demand, int position) {
        setIntroduction(demand.getIntroduction());

        setAddress(demand.getAddress());
        setProject_type(demand.getProject_type());
        setSkill(demand.getJob().get(position).getSkill());
        setWork_content(demand.getJob().get(position).getWork_content());
        setNumber(demand.getJob().get(position).getNumber());
        setFrom(demand.getFrom());
        setTo(demand.getTo());
        // A freshly built recruit has no match yet, so the degree of match starts at "0".
        setMatch("0");
    }

    /**
     * Reads the eighteen detail strings, then the four candidate lists, then the five employer and
     * status strings, in exactly the order writeToParcel writes them.
     */
    protected RecruitDetail(Parcel in) {
        introduction = in.readString();
        address = in.readString();
        project_type = in.readString();
        skillId = in.readString();
        skill = in.readString();
        work_content = in.readString();
        workContentId = in.readString();
        number = in.readString();
        salary = in.readString();
        from = in.readString();
        to = in.readString();
        priority = in.readString();
        remarks = in.readString();
        payment = in.readString();
        match = in.readString();
        status = in.readString();
        end = in.readString();
        city = in.readString();
        // Each list is rebuilt through RecruitEmployee.CREATOR; a list written as null comes back
        // as null, not as an empty list.
        jobUndetermin = in.createTypedArrayList(RecruitEmployee.CREATOR);
        jobRecommend = in.createTypedArrayList(RecruitEmployee.CREATOR);
        jobInvit = in.createTypedArrayList(RecruitEmployee.CREATOR);
        jobConfirm = in.createTypedArrayList(RecruitEmployee.CREATOR);
        employerId = in.readString();
        employerAvatar = in.readString();
        employerName = in.readString();
        confirmed = in.readString();
        applyStatus = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor: any field added here needs a
        // matching read at the same position there.
        dest.writeString(introduction);
        dest.writeString(address);
        dest.writeString(project_type);
        dest.writeString(skillId);
        dest.writeString(skill);
        dest.writeString(work_content);
        dest.writeString(workContentId);
        dest.writeString(number);
        dest.writeString(salary);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeString(priority);
        dest.writeString(remarks);
        dest.writeString(payment);
        dest.writeString(match);
        dest.writeString(status);
        dest.writeString(end);
        dest.writeString(city);
        // writeTypedList writes the size and then each RecruitEmployee, and marks a null list so
        // the reader returns null for it.
        dest.writeTypedList(jobUndetermin);
        dest.writeTypedList(jobRecommend);
        dest.writeTypedList(jobInvit);
        dest.writeTypedList(jobConfirm);
        dest.writeString(employerId);
        dest.writeString(employerAvatar);
        dest.writeString(employerName);
        dest.writeString(confirmed);
        dest.writeString(applyStatus);
    }
}
