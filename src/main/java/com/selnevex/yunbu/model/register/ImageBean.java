/*
 * Carries a Url string and two int fields, Msg and code; getUrl returns an empty string instead of
 * null, while both ints read 0 when unset.
 */
package com.selnevex.yunbu.model.register;

import java.io.Serializable;

public class ImageBean implements Serializable{
	private String Url;
	private int Msg;
	private int code;
	public String getUrl() {
		return Url == null ? "" : Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public int getMsg() {
		return Msg;
	}
	public void setMsg(int msg) {
		Msg = msg;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	
}
