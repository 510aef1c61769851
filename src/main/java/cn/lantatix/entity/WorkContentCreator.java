package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class WorkContentCreator implements Parcelable.Creator<WorkContent>  {
        @Override
        public WorkContent createFromParcel(Parcel parcel) {
            return new WorkContent(parcel);
        }

        @Override
        public WorkContent[] newArray(int i) {
            return new WorkContent[i];
        }
    }
