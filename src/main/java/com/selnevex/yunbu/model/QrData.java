package com.selnevex.yunbu.model;

/**
 * Reply of /Storage/GetQrcodeImgUrl: {code, imgUrl, data}.
 */
public class QrData {
    private String imgUrl; // QR image address without "http://"
    private String data; // the encoded text

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
