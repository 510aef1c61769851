package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.Demand;

/**
 * A page of the demands a technician can be invited to.
 */
public class InviteDemandDTO extends BaseDTO {

    private List<Demand> data;

    public List<Demand> getData() {
        return data;
    }
}
