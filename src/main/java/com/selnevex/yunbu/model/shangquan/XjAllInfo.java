/*
 * Bundles two int counters with a list of XjInfo and a list of MbInfo into one serializable
 * result. The getters return the fields as stored, so each list is null until its setter runs and
 * each counter reads 0.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;
import java.util.List;

public class XjAllInfo implements Serializable {
	private int myinfo;
	private int myNosend;
	private List<XjInfo>result;
	private List<MbInfo>resultTemplate;
	public int getMyinfo() {
		return myinfo;
	}
	public void setMyinfo(int myinfo) {
		this.myinfo = myinfo;
	}
	public int getMyNosend() {
		return myNosend;
	}
	public void setMyNosend(int myNosend) {
		this.myNosend = myNosend;
	}
	public List<XjInfo> getResult() {
		return result;
	}
	public void setResult(List<XjInfo> result) {
		this.result = result;
	}
	public List<MbInfo> getResultTemplate() {
		return resultTemplate;
	}
	public void setResultTemplate(List<MbInfo> resultTemplate) {
		this.resultTemplate = resultTemplate;
	}
	
}
