/*
 * Holds a dialog's title, content and two button labels, which DialogCenterTwoButton reads to fill
 * its views, plus three click hooks that the dialogs call back into.
 */
package com.selnevex.yunbu.views.register.dialog;

public class DialogBean {

	protected String titleString;
	protected String contentString;

	protected String leftButtonString;
	protected String rightButtonString;

	public void setTitleString(String titleString) {
		this.titleString = titleString;
	}

	public void setContentString(String contentString) {
		this.contentString = contentString;
	}

	public void setLeftButtonString(String leftButtonString) {
		this.leftButtonString = leftButtonString;
	}

	public void setRightButtonString(String rightButtonString) {
		this.rightButtonString = rightButtonString;
	}

	public String getTitleString() {
		return titleString;
	}

	public String getContentString() {
		return contentString;
	}

	public String getLeftButtonString() {
		return leftButtonString;
	}

	public String getRightButtonString() {
		return rightButtonString;
	}

	/**
	 * All three hooks have empty bodies, so a click only closes the dialog unless a subclass
	 * overrides the matching hook.
	 */
	public void leftButtonOnClick(String buttonString) {
	}

	public void rightButtonOnClick(String buttonString) {
	}

	public void validateCodeInputSuccess() {
	}

}
