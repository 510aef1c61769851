/*
 * Integer ids for the bindable names used by data binding. They are numbered consecutively from 0
 * in the alphabetical order of the names, so each name has its own id.
 */
package io.galvafen.library;

public class BR {
    /**
     * 0 stands for all properties at once, as data binding uses it in notifyChange; every other id
     * names a single property.
     */
    public static final int _all = 0;
    public static final int adapter = 1;
    public static final int builder = 2;
    public static final int clickable = 3;
    public static final int content = 4;
    public static final int data = 5;
    public static final int detail = 6;
    public static final int fromMember = 7;
    public static final int handler = 8;
    public static final int isEdit = 9;
    public static final int isEditable = 10;
    public static final int isEvaluated = 11;
    public static final int isInactive = 12;
    public static final int isRead = 13;
    public static final int isStretch = 14;
    public static final int isToConfirm = 15;
    public static final int isVisible = 16;
    public static final int keyword = 17;
    public static final int lastModifyTimeStr = 18;
    public static final int name = 19;
    public static final int showPosition = 20;
    public static final int title = 21;
    /**
     * unReadCount and unreadCount differ only in case, so they get separate ids, 22 and 23, and a
     * change notified under one does not match the other.
     */
    public static final int unReadCount = 22;
    public static final int unreadCount = 23;
    public static final int url = 24;
    public static final int user = 25;
    public static final int vh = 26;
}
