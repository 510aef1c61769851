/*
 * Passes a list of WorkContent items to receivers. The list is stored and returned as given, so
 * sender and receivers share one instance.
 */
package cn.lantatix.ui.event;

import cn.lantatix.entity.WorkContent;

import io.galvafen.library.core.event.Event;

import java.util.List;

public class WorkContentListEvent implements Event {
    private List<WorkContent> workContents;

    public WorkContentListEvent(List<WorkContent> workContents) {
        this.workContents = workContents;
    }

    public List<WorkContent> getWorkContents() {
        return workContents;
    }
}
