package com.selnevex.yunbu.model.constituent;

/**
 * Reply of /System/SubmitFabricStructureData: top-level ClothTissueID.
 */
public class ZuzhiBase {
    private int ClothTissueID; // id of the new structure

    public int getClothTissueID() {
        return ClothTissueID;
    }

    public void setClothTissueID(int clothTissueID) {
        ClothTissueID = clothTissueID;
    }
}
