/*
 * Carries three strings, base, fimeName and downUrl, across Android parcels. writeToParcel, the
 * protected constructor and readFromParcel all handle them in that same order. Parcel reads are
 * positional, so any reordering or added field must be made in all three places.
 */
package com.brilator.entities;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Tells R8 or ProGuard to keep this class and its members, so they are not removed or renamed when
 * the app is shrunk.
 */
@Keep
public class AnnexDataBean implements Parcelable {

    private String base;
    private String fimeName;
    private String downUrl;

    public AnnexDataBean() {
    }

    protected AnnexDataBean(Parcel in) {
        base = in.readString();
        fimeName = in.readString();
        downUrl = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild single instances and
     * arrays when unparceling.
     */
    public static final Creator<AnnexDataBean> CREATOR = new Creator<AnnexDataBean>() {
        @Override
        public AnnexDataBean createFromParcel(Parcel in) {
            return new AnnexDataBean(in);
        }

        @Override
        public AnnexDataBean[] newArray(int size) {
            return new AnnexDataBean[size];
        }
    };

    public String getBase() {
        return base;
    }

    public String getDownUrl() {
        return downUrl;
    }

    public String getFimeName() {
        return fimeName;
    }

    /**
     * Refills an existing instance instead of creating a new one. The parcel must be positioned at
     * data that writeToParcel wrote.
     */
    public void readFromParcel(Parcel source) {
        // Reading data from parcel object

        base = source.readString();
        fimeName = source.readString();
        downUrl = source.readString();
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    public void setFimeName(String fimeName) {
        this.fimeName = fimeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(base);
        dest.writeString(fimeName);
        dest.writeString(downUrl);
    }
}
