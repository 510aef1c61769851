package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.Evaluation;

/**
 * The employer's ratings of a job's technicians; empty when not rated yet.
 */
public class EvaluationDTO extends BaseDTO {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private List<Evaluation> remarksData;

        public List<Evaluation> getRemarksData() {
            return remarksData;
        }
    }
}
