package com.galvidex.employee.model.bean;

import android.graphics.Rect;
import android.os.Parcel;

import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

/**
 * One image handed to the image preview; Parcelable because the list travels to the preview screen
 * in an Intent.
 */
public class PreviewImageViewInfo implements IPreviewInfo {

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

    /**
     * The preview opens without a zoom-in from a thumbnail, so no on-screen bounds are given.
     */
    @Override
    public Rect getBounds() {
        return null;
    }

    /**
     * Only still images are previewed.
     */
    @Override
    public String getVideoUrl() {
        return null;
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
