/*
 * Serializable record of one sample entry: a name, a number, ids, a picture URL and three
 * selection values. Each has a plain getter and setter with no null handling, so unset Strings
 * read null.
 */
package com.selnevex.yunbu.model.shangquan;

import java.io.Serializable;

public class SqSell implements Serializable{
	private int SellId;
	private String SampleName;
	private int SampleID;
	/**
	 * Ischecked is an int, unlike the two boolean flags below, so it is tested as a number and
	 * reads 0 until set.
	 */
	private int Ischecked;
	private boolean SelectedSampleID;
	/**
	 * The accessors isToTa and setToTa drop the field's Is prefix. JavaBeans introspection
	 * therefore sees the property toTa, while the field stays IsToTa.
	 */
	private boolean IsToTa;
	private String SampleCurrentPicUrl;
	private String SampleNo;
	public int getSellId() {
		return SellId;
	}
	public void setSellId(int sellId) {
		SellId = sellId;
	}
	public String getSampleName() {
		return SampleName;
	}
	public void setSampleName(String sampleName) {
		SampleName = sampleName;
	}
	public int getSampleID() {
		return SampleID;
	}
	public void setSampleID(int sampleID) {
		SampleID = sampleID;
	}
	public int getIschecked() {
		return Ischecked;
	}
	public void setIschecked(int ischecked) {
		Ischecked = ischecked;
	}
	public boolean isSelectedSampleID() {
		return SelectedSampleID;
	}
	public void setSelectedSampleID(boolean selectedSampleID) {
		SelectedSampleID = selectedSampleID;
	}
	public boolean isToTa() {
		return IsToTa;
	}
	public void setToTa(boolean isToTa) {
		IsToTa = isToTa;
	}
	public String getSampleCurrentPicUrl() {
		return SampleCurrentPicUrl;
	}
	public void setSampleCurrentPicUrl(String sampleCurrentPicUrl) {
		SampleCurrentPicUrl = sampleCurrentPicUrl;
	}
	public String getSampleNo() {
		return SampleNo;
	}
	public void setSampleNo(String sampleNo) {
		SampleNo = sampleNo;
	}
	
}
