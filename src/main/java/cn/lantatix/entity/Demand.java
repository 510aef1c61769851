/*
 * Carries one employer demand with its introduction, address, project type, from/to range and
 * jobs. It is Parcelable, so Android can pass it between components. It has no setters, and the
 * only constructor shown reads from a parcel.
 */
package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 雇主发布的需求(招聘)的实体类, with its jobs.
 */
public class Demand implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild Demand objects and arrays from a parcel.
     */
    public static final Creator<Demand> CREATOR = new Creator<Demand>() {
        @Override
        public Demand createFromParcel(Parcel in) {
            return new Demand(in);
        }

        @Override
        public Demand[] newArray(int size) {
            return new Demand[size];
        }
    };

    private String id;
    private String introduction;
    private String address;
    private String detail_address;
    private String project_type;
    private String from;
    private String to;
    private List<Job> job;

    /**
     * The field order here must match writeToParcel exactly, or each later value lands in the
     * wrong field.
     */
    protected Demand(Parcel in) {
        id = in.readString();
        introduction = in.readString();
        address = in.readString();
        detail_address = in.readString();
        project_type = in.readString();
        from = in.readString();
        to = in.readString();
        // The job list comes back null if null was written.
        job = in.createTypedArrayList(Job.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(introduction);
        dest.writeString(address);
        dest.writeString(detail_address);
        dest.writeString(project_type);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeTypedList(job);
    }

    public String getId() {
        return id;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getAddress() {
        return address;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getProject_type() {
        return project_type;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<Job> getJob() {
        return job;
    }
}
