// Replacement for the LeanCloud IM SDK's AVIMTypedMessage, written for this build: a message whose
// content is the JSON {"_lctype": type, "_lctext": text, "_lcattrs": {...}, ...subclass fields}.
package com.avos.avoscloud.im.v2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AVIMTypedMessage extends AVIMMessage {
    private final int messageType;
    protected String text;
    protected Map<String, Object> attrs;

    protected AVIMTypedMessage(int messageType) {
        this.messageType = messageType;
    }

    public int getMessageType() {
        return messageType;
    }

    /** Subclasses add their own fields to the content JSON here. */
    protected void writeFields(JSONObject json) throws JSONException {
    }

    /** Subclasses read their own fields from the content JSON here. */
    protected void readFields(JSONObject json) throws JSONException {
    }

    @Override
    public String getContent() {
        try {
            JSONObject json = new JSONObject().put("_lctype", messageType);
            if (text != null) {
                json.put("_lctext", text);
            }
            if (attrs != null) {
                json.put("_lcattrs", new JSONObject(attrs));
            }
            writeFields(json);
            return json.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setContent(String content) {
        try {
            JSONObject json = new JSONObject(content);
            text = json.has("_lctext") ? json.getString("_lctext") : null;
            attrs = json.has("_lcattrs") ? (Map<String, Object>) toJava(json.get("_lcattrs")) : null;
            readFields(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** JSONObject/JSONArray to Map/List, recursively. */
    protected static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String k = keys.next();
                map.put(k, toJava(o.get(k)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray a = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < a.length(); i++) {
                list.add(toJava(a.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
