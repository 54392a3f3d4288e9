package com.selnevex.yunbu.model.register;

/**
 * Reply of /Register/OnlineRegister and /Register/JoinOrCreateCompany.
 */
public class RegisterReturn {
    private int code;
    private int Iscreate; // 1 created the company, 2 joined it
    private int EnterpriseType; // when joined: 1 approved, 2 waiting for review

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getIscreate() {
        return Iscreate;
    }

    public void setIscreate(int iscreate) {
        Iscreate = iscreate;
    }

    public int getEnterpriseType() {
        return EnterpriseType;
    }

    public void setEnterpriseType(int enterpriseType) {
        EnterpriseType = enterpriseType;
    }
}
