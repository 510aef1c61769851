/*
 * Parses the list of project types held directly in the data field.
 */
package cn.lantatix.dto;

import java.util.List;
import cn.lantatix.entity.ProjectType;

/**
 * The project types.
 */
public class ProjectTypeDTO extends BaseDTO {

    private List<ProjectType> data;

    public List<ProjectType> getData() {
        return data;
    }
}
