package com.galvidex.employee.model.bean;

import java.io.Serializable;

/**
 * Result of common/upload, also an item of the attachment grids. Later requests send fileName, the
 * server's key of the file; url is the full address for showing it, or "-1" for the grid's "add"
 * placeholder.
 */
public class UploadImageBean implements Serializable {

    /**
     * url : http://…/upload/abc.jpg
     * fileName : abc.jpg
     */

    private String url;
    /**
     * No setter, so only parsing fills it; the "-1" placeholder and beans built from a url alone
     * keep a null fileName.
     */
    private String fileName;
    /**
     * Not sent by the server: the RxBus code (20-28) of the document slot that started the upload.
     */
    private int uploadCode;

    /**
     * Needed by Gson and by the placeholder, which sets only its url.
     */
    public UploadImageBean() {
    }

    public UploadImageBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFileName() {
        return fileName;
    }

    public int getUploadCode() {
        return uploadCode;
    }

    public void setUploadCode(int uploadCode) {
        this.uploadCode = uploadCode;
    }
}
