/*
 * Holds public string constants that name preference files and the keys stored in them; the class
 * keeps no state.
 */
package com.selnevex.yunbu.base.finals;

/**
 * 配置文件存储KEY值常量
 */
public class SharePrefKeys {

	/**
	 * 匹配的用户信息
	 */
	public static final String XML_NAME_USER_INFO = "xml_userinfo";
	public static final String XML_NAME_FIRST_LAUNCH = "firstLaunch";
	public static final String KEY_FIRST_LAUNCH = "key_firstLaunch";
	/**
	 * 匹配的用户信息
	 */
	public static final String SP_KEY_USER = "key_userinfo";
}
