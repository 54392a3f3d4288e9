/*
 * Holds a reference id and an int reference type in a plain Serializable bean; both default to 0,
 * so an unset pair reads as 0 and 0.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class IyTaInquiryList implements Serializable {
    private int ReferID;
    private int ReferType;
    public int getReferID() {
        return ReferID;
    }

    public void setReferID(int referID) {
        ReferID = referID;
    }

    public int getReferType() {
        return ReferType;
    }

    public void setReferType(int referType) {
        ReferType = referType;
    }
}
