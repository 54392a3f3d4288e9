package com.selnevex.yunbu.model;

/**
 * One tile of the work tab: icon, title and the module code it opens.
 */
public class UserStyleInfo {
    private int Img; // drawable id
    private String Name;
    private int Num; // module code

    public int getImg() {
        return Img;
    }

    public void setImg(int img) {
        Img = img;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }
}
