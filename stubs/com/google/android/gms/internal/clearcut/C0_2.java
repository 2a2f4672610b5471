// Stand-in for Play services' obfuscated clearcut logger context (package, version, log source), which no served AAR holds.
package com.google.android.gms.internal.clearcut;

import android.os.Parcel;
import android.os.Parcelable;

public final class C0_2 implements Parcelable {
    public static final Parcelable.Creator<C0_2> CREATOR = new Parcelable.Creator<C0_2>() {
        @Override
        public C0_2 createFromParcel(Parcel in) {
            return new C0_2(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public C0_2[] newArray(int size) {
            return new C0_2[size];
        }
    };

    public final String packageName;
    public final int packageVersionCode;
    public final int logSource;

    public C0_2(String packageName, int packageVersionCode, int logSource) {
        this.packageName = packageName;
        this.packageVersionCode = packageVersionCode;
        this.logSource = logSource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(packageName);
        out.writeInt(packageVersionCode);
        out.writeInt(logSource);
    }
}
