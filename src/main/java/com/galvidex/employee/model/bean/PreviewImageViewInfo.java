package com.galvidex.employee.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image handed to the image preview; Parcelable because the list travels to the preview screen
 * in an Intent.
 */
public class PreviewImageViewInfo implements Parcelable {

    private final String url;

    public PreviewImageViewInfo(String url) {
        this.url = url;
    }

    protected PreviewImageViewInfo(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<PreviewImageViewInfo> CREATOR = new Creator<PreviewImageViewInfo>() {
        @Override
        public PreviewImageViewInfo createFromParcel(Parcel in) {
            return new PreviewImageViewInfo(in);
        }

        @Override
        public PreviewImageViewInfo[] newArray(int size) {
            return new PreviewImageViewInfo[size];
        }
    };
}
