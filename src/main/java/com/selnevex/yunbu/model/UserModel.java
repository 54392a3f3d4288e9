/*
 * Holds one user's data: ids, status codes, user type, names, token, session id, a notice flag,
 * selection params, a UserProfileInfo and a nested Account. Fields are declared in several places
 * between the methods, but all are plain state reached through getters and setters. getActionStr
 * and getSelectParams turn null into an empty string, while the other getters return whatever was
 * stored.
 */
package com.selnevex.yunbu.model;

public class UserModel {
    private int UserId;
    private int AccountStatus;
    /**
     * This type resolves to the inner class UserModel.Account declared below, which shadows
     * com.selnevex.yunbu.model.Account from the same package; the two are unrelated types.
     */
    private Account Account;
    private String actionStr;
    private int UserStatus;
    private String selectParams;
    /**
     * Two setters write this flag with identical effect, setHaveNotice and setIsHaveNotice, and
     * isHaveNotice reads it.
     */
    private boolean IsHaveNotice;

    public void setHaveNotice(boolean haveNotice) {
        IsHaveNotice = haveNotice;
    }
    private UserProfileInfo userProfileInfo;
    /**
     * Stored separately from token: each has its own setter, and neither getter falls back to the
     * other.
     */
    private String sessionid;


    public String getActionStr() {
        // Returns an empty string instead of null, so callers can concatenate or compare without a
        // null check.
        return actionStr==null?"":actionStr;
    }

    public void setActionStr(String actionStr) {
        this.actionStr = actionStr;
    }

    public String getSelectParams() {
        return selectParams==null?"":selectParams;
    }

    public void setSelectParams(String selectParams) {
        this.selectParams = selectParams;
    }

    public UserProfileInfo getUserProfileInfo() {
        return userProfileInfo;
    }

    public void setUserProfileInfo(UserProfileInfo userProfileInfo) {
        this.userProfileInfo = userProfileInfo;
    }

    public Account getAccount() {
        return Account;
    }

    public void setAccount(Account account) {
        Account = account;
    }

    public int getUserType() {
        return UserType;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

    /**
     * Separate from Account.UserType, so setting one never updates the other.
     */
    private int UserType;

    public int getAccountStatus() {
        return AccountStatus;
    }

    public void setAccountStatus(int accountStatus) {
        AccountStatus = accountStatus;
    }

    public int getUserStatus() {
        return UserStatus;
    }

    public void setUserStatus(int userStatus) {
        UserStatus = userStatus;
    }

    private String RealName;

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String realName) {
        RealName = realName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    private String username;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    private String token;

    public String getToken() {
        // Unlike Account.getToken, this returns null when no token was set.
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Independent of Account.AccountID, and nothing here keeps the two in sync.
     */
    private int accountid;

    public int getAccountid() {
        return accountid;
    }

    public void setAccountid(int accountid) {
        this.accountid = accountid;
    }

    public boolean isHaveNotice() {
        return IsHaveNotice;
    }

    public void setIsHaveNotice(boolean isHaveNotice) {
        this.IsHaveNotice = isHaveNotice;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing UserModel and,
     * outside UserModel, must be created with userModel.new Account(). Unlike the top-level
     * Account it does not implement Serializable, and it also carries actionStr, token and
     * CompanyID.
     */
    public class Account {
        private int AccountID;
        private String AccountName;
        private boolean ShowWeb;
        private String Logo;
        private int UserType;
        private String ExpTimeStr;
        private int UserCount;
        private int childAccount;
        private int remainingAccount;
        private String actionStr;
        private String token;
        private int CompanyID;

        public int getCompanyID() {
            return CompanyID;
        }

        public void setCompanyID(int companyID) {
            CompanyID = companyID;
        }

        public String getActionStr() {
            // The actionStr and token getters both map null to an empty string, while the other
            // getters in this inner class return stored values unchanged.
            return actionStr==null?"":actionStr;
        }

        public void setActionStr(String actionStr) {
            this.actionStr = actionStr;
        }
        public String getToken() {
            return token==null?"":token;
        }

        public void setToken(String token) {
            this.token = token;
        }


        /**
         * Declared after the methods above but still an ordinary field of this inner class, read
         * and written by getCompanyName and setCompanyName at the end.
         */
        private String CompanyName;

        public boolean isShowWeb() {
            return ShowWeb;
        }

        public void setShowWeb(boolean showWeb) {
            ShowWeb = showWeb;
        }

        public String getLogo() {
            return Logo;
        }

        public void setLogo(String logo) {
            Logo = logo;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int userType) {
            UserType = userType;
        }

        public int getUserCount() {
            return UserCount;
        }

        public void setUserCount(int userCount) {
            UserCount = userCount;
        }

        public int getChildAccount() {
            return childAccount;
        }

        public void setChildAccount(int childAccount) {
            this.childAccount = childAccount;
        }

        public int getRemainingAccount() {
            return remainingAccount;
        }

        public void setRemainingAccount(int remainingAccount) {
            this.remainingAccount = remainingAccount;
        }

        public String getExpTimeStr() {
            return ExpTimeStr;
        }

        public void setExpTimeStr(String expTimeStr) {
            ExpTimeStr = expTimeStr;
        }

        public int getAccountID() {
            return AccountID;
        }

        public void setAccountID(int accountID) {
            AccountID = accountID;
        }

        public String getAccountName() {
            return AccountName;
        }

        public void setAccountName(String accountName) {
            AccountName = accountName;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String companyName) {
            CompanyName = companyName;
        }
    }
}
