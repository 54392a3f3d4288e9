/*
 * Wraps the inquiry templates, each an MbInfo, in data, which is null when the reply has none.
 */
package com.selnevex.yunbu.model.shangquan;

import java.util.List;

/**
 * Reply of /BusinessCircle/getYTaInquiryTemplate: the inquiry templates.
 */
public class MuBan {
    private List<MbInfo> data;

    public List<MbInfo> getData() {
        return data;
    }

    public void setData(List<MbInfo> data) {
        this.data = data;
    }
}
