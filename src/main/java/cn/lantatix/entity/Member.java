/*
 * Chat member passed between screens as a Parcelable. writeToParcel writes user_id, name and
 * avatar in that order and the Parcel constructor reads them back in the same order, so the two
 * must change together. The field name user_id matches the JSON key, so Gson fills it with no
 * annotation.
 */
package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 聊天成员. Also read by Gson from a conversation's "membersInfo" attribute.
 */
public class Member implements Parcelable {

    /**
     * Part of the Parcelable contract: Android uses it to rebuild single members and arrays of
     * members from a Parcel.
     */
    public static final Creator<Member> CREATOR = new Creator<Member>() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };

    private String user_id;
    private String name;
    private String avatar;

    /**
     * Used by Gson, which calls a no-argument constructor when one is present, and by callers that
     * fill the fields through setters.
     */
    public Member() {
    }

    public Member(String user_id, String name, String avatar) {
        this.user_id = user_id;
        this.name = name;
        this.avatar = avatar;
    }

    protected Member(Parcel in) {
        user_id = in.readString();
        name = in.readString();
        avatar = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(user_id);
        dest.writeString(name);
        dest.writeString(avatar);
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Prints all three fields; one that is null appears as the text "null".
     */
    @Override
    public String toString() {
        return "Member{" +
                "user_id='" + user_id + '\'' +
                ", name='" + name + '\'' +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
