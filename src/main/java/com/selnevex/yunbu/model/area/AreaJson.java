/*
 * Reads the bundled asset area.json into one string and counts the elements of the JSON array it
 * holds. getList calls getJsonStr first and parses its result with fastjson, so it needs an
 * Activity whose assets include that file.
 */
package com.selnevex.yunbu.model.area;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class AreaJson {
    public String getJsonStr(Activity context) {
        String result = "";
        try {
            InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open("area.json"));
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            // Lines are joined with no separator, so a file split as "[{" and "}]" becomes "[{}]";
            // on any exception the trace is printed and whatever text was read so far is returned.
            while ((line = bufReader.readLine()) != null)
                result += line;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public int getList(Activity activity){
        new ArrayList<>();
        String json = getJsonStr(activity);
        JSONArray jsonArray = JSON.parseArray(json);
        // The returned value is the count of top-level elements in the parsed array.
        int size = jsonArray.size();
        for (int i = 0; i < size; i++){

        }
        return size;
    }
}
