package cn.lantatix.entity;

/**
 * A technician's rating of a finished job: four scores from 0 to 10 and remarks.
 */
public class Rate {

    private String instruction;
    private String rational;
    private String payment;
    private String teamwork;
    private String remarks;

    public String getInstruction() {
        return instruction;
    }

    public String getRational() {
        return rational;
    }

    public String getPayment() {
        return payment;
    }

    public String getTeamwork() {
        return teamwork;
    }

    public String getRemarks() {
        return remarks;
    }
}
