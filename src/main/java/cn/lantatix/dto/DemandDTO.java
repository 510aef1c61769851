/*
 * Parses a page of demands, nested one level down under data.demands in the response envelope.
 */
package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.Demand;

/**
 * A page of an employer's demands.
 */
public class DemandDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Stays null if the data object has no demands key.
         */
        private List<Demand> demands;

        public List<Demand> getDemands() {
            return demands;
        }
    }
}
