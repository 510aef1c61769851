package cn.lantatix.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class SkillsCreator implements Parcelable.Creator<Skills> {
    @Override
    public Skills createFromParcel(Parcel parcel) {
        return new Skills(parcel);
    }

    @Override
    public Skills[] newArray(int i) {
        return new Skills[i];
    }
}
