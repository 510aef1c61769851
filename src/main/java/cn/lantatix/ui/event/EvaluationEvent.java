package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

/**
 * Posted after a technician's evaluation of a job is submitted: the four ratings and the remark.
 */
public class EvaluationEvent implements Event {

    private float instruction;
    private float rational;
    private float payment;
    private float teamwork;
    private String remark;

    public EvaluationEvent(float instruction, float rational, float payment, float teamwork, String remark) {
        this.instruction = instruction;
        this.rational = rational;
        this.payment = payment;
        this.teamwork = teamwork;
        this.remark = remark;
    }

    public float getInstruction() {
        return instruction;
    }

    public float getRational() {
        return rational;
    }

    public float getPayment() {
        return payment;
    }

    public float getTeamwork() {
        return teamwork;
    }

    public String getRemark() {
        return remark;
    }

}
