/*
 * Serializable summary of one sample: its ID, name, number, picture URL, an IsToTa text value, and
 * a boolean selection flag read by isSelect and written by setSelect, which starts false.
 */
package com.selnevex.yunbu.model.sample;

import java.io.Serializable;

public class SampleModel implements Serializable {

	private int SampleID;
	private String SampleName;
	private String SampleNo;
	private String SampleCurrentPicUrl;
	private boolean isSelect;
	private String IsToTa;
	public String getIsToTa() {
		// A null IsToTa yields the text "false" here, not the empty string SampleDetailsModel
		// returns for its field of the same name.
		return IsToTa == null ? "false" :IsToTa;
	}

	public void setIsToTa(String isToTa) {
		IsToTa = isToTa;
	}
	
	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	public int getSampleId() {
		return SampleID;
	}

	public void setSampleId(int sampleId) {
		this.SampleID = sampleId;
	}

	public String getSampleName() {
		return SampleName;
	}

	public void setSampleName(String sampleName) {
		this.SampleName = sampleName;
	}

	public String getSampleNo() {
		// Among the other Strings, only SampleNo is null-guarded; SampleName and
		// SampleCurrentPicUrl may come back null.
		return SampleNo == null ? "" : SampleNo;
	}

	public void setSampleNo(String sampleNo) {
		this.SampleNo = sampleNo;
	}

	public String getSampleCurrentPicUrl() {
		return SampleCurrentPicUrl;
	}

	public void setSampleCurrentPicUrl(String sampleCurrentPicUrl) {
		SampleCurrentPicUrl = sampleCurrentPicUrl;
	}
}
