// Replacement for the LeanCloud IM SDK's AVIMImageMessage, written for this build: a typed image
// message (type -2). There is no file cloud here: the file stays where it is and its file:// URI
// is the message's URL ("_lcfile": {"url", "metaData": {"size", "format"}}).
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMReservedMessageType;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

public class AVIMImageMessage extends AVIMTypedMessage {
    private String localFilePath;
    private String fileUrl;
    private long size;

    public AVIMImageMessage() {
        super(AVIMReservedMessageType.ImageMessageType.getType());
    }

    public AVIMImageMessage(String localPath) throws FileNotFoundException {
        this(new File(localPath));
    }

    public AVIMImageMessage(File file) throws FileNotFoundException {
        this();
        if (!file.isFile()) throw new FileNotFoundException(file.getPath());
        localFilePath = file.getAbsolutePath();
        fileUrl = file.toURI().toString();
        size = file.length();
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public long getSize() {
        return size;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    @Override
    protected void writeFields(JSONObject json) throws JSONException {
        if (fileUrl == null) return;
        String name = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        json.put("_lcfile", new JSONObject().put("url", fileUrl).put("metaData", new JSONObject()
                .put("size", size).put("format", name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "")));
    }

    @Override
    protected void readFields(JSONObject json) throws JSONException {
        JSONObject file = json.optJSONObject("_lcfile");
        fileUrl = file == null ? null : file.optString("url", null);
        size = file == null || file.optJSONObject("metaData") == null ? 0 : file.optJSONObject("metaData").optLong("size");
    }
}
