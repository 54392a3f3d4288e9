/*
 * Serializable record for one local image that holds its name, directory and path as three
 * separate strings, plus upload and selection flags; setting one string never derives the others.
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;

public class LocalPhotoBean implements Serializable {

    private String imageName;
    private String imageDir;
    private String imagepath;
    /**
     * Both flags start false, so a new bean counts as not uploaded and not selected until a caller
     * sets them.
     */
    private boolean upLoad = false;
    private boolean select = false;

    public String getImageDir() {
        return imageDir;
    }

    public void setImageDir(String imageDir) {
        this.imageDir = imageDir;
    }
    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public boolean isUpLoad() {
        return upLoad;
    }

    public void setUpLoad(boolean upLoad) {
        this.upLoad = upLoad;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }
}
