/*
 * Carries a string-keyed map of values. The same map instance is stored and returned, so a
 * receiver's changes show up in the sender's map.
 */
package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

import java.util.HashMap;

public class ParamsEvent implements Event {
    private HashMap<String, Object> params;

    public ParamsEvent(HashMap<String, Object> params) {
        this.params = params;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }


}
