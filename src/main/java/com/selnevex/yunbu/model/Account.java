/*
 * Holds one account's settings and seat counts as a serializable value object: each private field
 * has a plain getter and setter, nothing is computed or validated, and an unset field keeps the
 * Java default of 0, false or null.
 */
package com.selnevex.yunbu.model;

import java.io.Serializable;

public class Account implements Serializable {

	    private int AccountID;
	    private String AccountName;
	    private String CompanyName;
	    private boolean ShowWeb;
	    private String Logo;
	    private int UserType;
	    /**
	     * The expiry time is kept as text with no parsing or date check, so whatever format a
	     * caller sets comes back unchanged.
	     */
	    private String ExpTimeStr;
	    /**
	     * UserCount, childAccount and remainingAccount are independent ints: setting one never
	     * updates another, so a caller that wants remainingAccount to follow the others must set
	     * it itself.
	     */
	    private int UserCount;
	    private int childAccount;
	    private int remainingAccount;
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
		public String getExpTimeStr() {
			return ExpTimeStr;
		}
		public void setExpTimeStr(String expTimeStr) {
			ExpTimeStr = expTimeStr;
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

}
