/*
 * Holds a certified company's contact card and builds it from the raw reply text. getData reads
 * the text with org.json, takes the nested data object, turns it back into text and has fastjson
 * build a new RenZhengPhone from it.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import com.alibaba.fastjson.JSON;
import org.json.JSONObject;

/**
 * Contact card of a certified company (/BusinessCircle/getCertifiedBusinessInfo).
 */
public class RenZhengPhone implements Serializable {
    private String SiteIndenty;
    private String ContactName;
    private String ContactMobile;
    private String Tel;
    private String Email;
    private String Fax;
    private String Address;

    /**
     * Returns null when res is null or not JSON, when it has no data key, or when data is not an
     * object; each of these cases either throws or skips, so phone keeps its null. For example,
     * {"code":0,"data":{"Tel":"1"}} gives a card with Tel "1" and every other field null.
     */
    public static RenZhengPhone getData(String res) {
        RenZhengPhone phone = null;
        try {
            JSONObject object = new JSONObject(res);
            if (object.has("data")) {
                phone = JSON.parseObject(object.getJSONObject("data").toString(), RenZhengPhone.class);
            }
        } catch (Exception e) {
            // The failure is only printed, so the caller receives null and has to handle a missing
            // card.
            e.printStackTrace();
        }
        return phone;
    }

    public String getSiteIndenty() {
        return SiteIndenty;
    }

    public void setSiteIndenty(String siteIndenty) {
        SiteIndenty = siteIndenty;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getContactMobile() {
        return ContactMobile;
    }

    public void setContactMobile(String contactMobile) {
        ContactMobile = contactMobile;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }
}
