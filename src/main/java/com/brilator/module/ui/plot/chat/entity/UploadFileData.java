package com.brilator.module.ui.plot.chat.entity;

/**
 * One uploaded file as the upload endpoint (api/v1/oss/uploadToOSS) answers it; base is the
 * stored file's reference that later requests send back.
 */
public class UploadFileData {

    private String base;

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }
}
