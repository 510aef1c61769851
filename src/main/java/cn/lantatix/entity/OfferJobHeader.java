/*
 * Mutable holder of the demand form's header fields, filled by setters as the form is completed
 * and read through getters when the demand is sent. Province and city are each kept as an id plus
 * a name, set separately, so both halves must be set together to stay consistent. Nothing is
 * checked here: any field is null until set, and payment is not tested against its two values.
 */
package cn.lantatix.entity;

/**
 * The header part of the demand form: what is sent with the jobs when a demand is published.
 * payment is "cash" or "third_party".
 */
public class OfferJobHeader {

    private String introduction;
    private String projectTypeId;
    /**
     * Plain strings; no date format and no order between from and to is enforced in this class.
     */
    private String from;
    private String to;
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String address;
    /**
     * Unlike the other fields this name keeps its underscore, so the accessors are
     * getDetail_address and setDetail_address, and Gson reads or writes it under the key
     * "detail_address".
     */
    private String detail_address;
    private String payment;

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getProjectTypeId() {
        return projectTypeId;
    }

    public void setProjectTypeId(String projectTypeId) {
        this.projectTypeId = projectTypeId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }
}
