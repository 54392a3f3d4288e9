/*
 * Holds a list of ShengFen entries, built from a raw response string by the static getData.
 */
package com.selnevex.yunbu.model.register;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SetQY_CityList implements Serializable {

	private List<ShengFen> list;

	public List<ShengFen> getList() {
		return list;
	}

	public void setList(List<ShengFen> list) {
		this.list = list;
	}
		
	/**
	 * Returns null if the response has no data key, or if a JSONException is caught, for example
	 * when data is not an object. Otherwise fastjson binds that object, so {"data":{"list":[]}}
	 * yields an instance with an empty list.
	 */
	public static SetQY_CityList getData(String res){
		SetQY_CityList list = null;
		try {
			JSONObject object = new JSONObject(res);
			if(object.has("data")){
				list = JSON.parseObject(object.getJSONObject("data").toString(), SetQY_CityList.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
}
