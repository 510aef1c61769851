/*
 * Skill (work type) that is at once a LitePal row, a Gson model and a Parcelable. The JSON "id" is
 * read into typeId and "work_content" into the workContent list. Only typeId, name and workContent
 * cross a Parcel; isCheck and isSelected are left out, so a copy rebuilt from a Parcel arrives
 * with both flags false.
 */
package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;
import java.util.List;
import org.litepal.crud.DataSupport;

/**
 * 技能(工种)的实体类. Saved by LitePal; its work contents are saved as their own table.
 * isCheck and isSelected are list state.
 */
public class Skill extends DataSupport implements Parcelable {

    public static final Creator<Skill> CREATOR = new Creator<Skill>() {
        @Override
        public Skill createFromParcel(Parcel in) {
            return new Skill(in);
        }

        @Override
        public Skill[] newArray(int size) {
            return new Skill[size];
        }
    };

    @SerializedName("id")
    private String typeId;
    private String name;
    @SerializedName("work_content")
    private List<WorkContent> workContent;
    /**
     * Neither selection flag is written to the Parcel, so both reset to false on the receiving
     * side.
     */
    private boolean isCheck;
    private boolean isSelected;

    protected Skill(Parcel in) {
        typeId = in.readString();
        name = in.readString();
        // Pairs with writeTypedList in writeToParcel and rebuilds each item through
        // WorkContent.CREATOR; a null list written there comes back as null.
        workContent = in.createTypedArrayList(WorkContent.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeId);
        dest.writeString(name);
        dest.writeTypedList(workContent);
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<WorkContent> getWorkContent() {
        return workContent;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    /**
     * workContent is printed through the list's own toString, so each item shows as WorkContent's
     * toString gives it.
     */
    @Override
    public String toString() {
        return "Skill{" +
                "typeId='" + typeId + '\'' +
                ", name='" + name + '\'' +
                ", workContent=" + workContent +
                ", isCheck=" + isCheck +
                ", isSelected=" + isSelected +
                '}';
    }
}
