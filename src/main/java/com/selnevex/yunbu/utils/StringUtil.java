package com.selnevex.yunbu.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * String helpers: splitting the stored lists, unwrapping a single-choice value, checks of phone
 * and email, the device address and new file names.
 */
public class StringUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * "3,7" -> ["3", "7"]; null or "" -> an empty list. The list can be changed.
     */
    public static List<String> getListFromString(String str) {
        return split(str, ",");
    }

    /**
     * The "#"-joined selections of a multiple choice: "A#B" -> ["A", "B"].
     */
    public static List<String> getListFromString2(String str) {
        return split(str, "#");
    }

    /**
     * A level path "level1-level2-level3" -> its three ids; "0" at a level means nothing chosen.
     */
    public static List<String> getListFromString3(String str) {
        return split(str, "-");
    }

    private static List<String> split(String str, String separator) {
        List<String> list = new ArrayList<String>();
        if (str == null || str.equals("")) {
            return list;
        }
        Collections.addAll(list, str.split(Pattern.quote(separator)));
        return list;
    }

    /**
     * A single-choice value is stored as JSON of the chosen item ({"id":0,"name":"…","type":0});
     * returns its name, or "" when there is none.
     */
    public static String getStringFromJson(String json) {
        if (json == null || json.equals("")) {
            return "";
        }
        try {
            JSONObject obj = JSON.parseObject(json);
            for (String key : obj.keySet()) {
                if (key.equalsIgnoreCase("name")) {
                    String name = obj.getString(key);
                    return name == null ? "" : name;
                }
            }
        } catch (Exception e) {
            // not JSON: no choice stored
        }
        return "";
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The first IPv4 address of this device that is not the loopback, else "127.0.0.1".
     */
    public static String getIp() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return "127.0.0.1";
    }

    /**
     * A new unique name (no dashes), used for picture files.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
