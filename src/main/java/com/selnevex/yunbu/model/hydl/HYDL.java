package com.selnevex.yunbu.model.hydl;

import com.alibaba.fastjson.JSON;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

/**
 * One freight forwarder (货运代理) of /System/GetFreightForwardingListForMobile, sorted by Title.
 */
public class HYDL {
    private int Id; // ForwarderID, opens the detail
    private String Title; // index letter of the side bar
    private String CompanyName;
    private String Linker;
    private String Tel;

    /**
     * Parses the "data" array of the reply. Returns an empty list when it is absent or
     * the text is not valid JSON.
     */
    public static List<HYDL> getList(String res) {
        List<HYDL> list = new ArrayList<HYDL>();
        try {
            JSONObject object = new JSONObject(res);
            if (object.has("data")) {
                list = JSON.parseArray(object.getJSONArray("data").toString(), HYDL.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public String getLinker() {
        return Linker;
    }

    public void setLinker(String linker) {
        Linker = linker;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }
}
