package cn.lantatix.entity;

import com.google.gson.annotations.SerializedName;

public class UnRead {

    @SerializedName("apply")
    private String apply;
    @SerializedName("confirm")
    private String confirm;
    @SerializedName("invit")
    private String invit;
    @SerializedName("rec")
    private String rec;
    @SerializedName("remind")
    private String remind;


    public String getApply() {
        return apply;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getInvit() {
        return invit;
    }

    public String getRec() {
        return rec;
    }

    public String getRemind() {
        return remind;
    }

    public void setApply(String apply) {
        this.apply = apply;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setInvit(String invit) {
        this.invit = invit;
    }

    public void setRec(String rec) {
        this.rec = rec;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }
}
