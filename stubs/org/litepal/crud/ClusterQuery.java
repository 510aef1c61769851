// Replacement for LitePal's org.litepal.crud.ClusterQuery, written for this build: the query that
// DataSupport.where(...) returns.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    /**
     * The rows of modelClass's table that match the where clause, in the order they were saved.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.find(modelClass, conditions);
    }
}
