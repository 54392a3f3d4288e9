/*
 * Holds a record count and a list of Company entries as a Serializable bean, with a plain getter
 * and setter for each field. The count is stored on its own and is not derived from the list.
 */
package com.selnevex.yunbu.adapter.shangquan;

import java.io.Serializable;
import java.util.List;

public class RenZheng implements Serializable
{

    /**
     * Kept apart from data, so it can differ from data.size(); nothing here keeps the two in step.
     */
    private int RecordCount;
    private List<Company> data;

    public int getRecordCount()
    {
        return RecordCount;
    }

    public void setRecordCount(int recordCount)
    {
        RecordCount = recordCount;
    }

    public List<Company> getData()
    {
        return data;
    }

    public void setData(List<Company> data)
    {
        this.data = data;
    }


    /**
     * An inner, not static, class, so each Company holds a reference to its enclosing RenZheng.
     * Serializing a Company therefore also writes that outer object, which works only because
     * RenZheng is Serializable too.
     */
    public class Company implements Serializable
    {
        /**
         * The String fields stay null until set.
         */
        private String Address;
        private String CityName;
        /**
         * The int fields CompanyID, OpsUserID and SourceSite read as 0, not null, when never set,
         * so 0 cannot be told apart from a missing value.
         */
        private int CompanyID;
        private String CompanyName;
        private String CompanyType;
        private String Introduction;
        private String LogPic;
        private int OpsUserID;
        private String Scope;
        private String SiteIndenty;
        private int SourceSite;

        public String getLogPic()
        {
            return LogPic;
        }

        public void setLogPic(String logPic)
        {
            LogPic = logPic;
        }

        public int getCompanyID()
        {
            return CompanyID;
        }

        public void setCompanyID(int companyID)
        {
            CompanyID = companyID;
        }

        public String getCompanyType()
        {
            return CompanyType;
        }

        public void setCompanyType(String companyType)
        {
            CompanyType = companyType;
        }

        public String getIntroduction()
        {
            return Introduction;
        }

        public void setIntroduction(String introduction)
        {
            Introduction = introduction;
        }

        public String getCityName()
        {
            return CityName;
        }

        public void setCityName(String cityName)
        {
            CityName = cityName;
        }

        public String getAddress()
        {
            return Address;
        }

        public void setAddress(String address)
        {
            Address = address;
        }


        public int getOpsUserID()
        {
            return OpsUserID;
        }

        public void setOpsUserID(int opsUserID)
        {
            OpsUserID = opsUserID;
        }

        public String getCompanyName()
        {
            return CompanyName;
        }

        public void setCompanyName(String companyName)
        {
            CompanyName = companyName;
        }

        public int getSourceSite()
        {
            return SourceSite;
        }

        public void setSourceSite(int sourceSite)
        {
            SourceSite = sourceSite;
        }

        public String getScope()
        {
            return Scope;
        }

        public void setScope(String scope)
        {
            Scope = scope;
        }

        public String getSiteIndenty()
        {
            return SiteIndenty;
        }

        public void setSiteIndenty(String siteIndenty)
        {
            SiteIndenty = siteIndenty;
        }
    }
}
