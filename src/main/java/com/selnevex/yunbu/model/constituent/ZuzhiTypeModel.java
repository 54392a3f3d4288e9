/*
 * Serializable record pairing a ClothTissue string with AccountID and ClothTissueID numbers, plus
 * a selected flag that is plain mutable state set and read through its accessors.
 */
package com.selnevex.yunbu.model.constituent;

import java.io.Serializable;

public class ZuzhiTypeModel implements Serializable {
    private String ClothTissue;
    private int AccountID;
    private int ClothTissueID;
    /**
     * Defaults to false until setSelected is called, and is never derived from any other field.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getClothTissueID() {
        return ClothTissueID;
    }

    public void setClothTissueID(int clothTissueID) {
        ClothTissueID = clothTissueID;
    }

    public int getAccountID() {
        return AccountID;
    }

    public void setAccountID(int accountID) {
        AccountID = accountID;
    }

    public String getClothTissue() {
        return ClothTissue;
    }

    public void setClothTissue(String clothTissue) {
        ClothTissue = clothTissue;
    }
}
