/*
 * Callback that receives a single map of JSON objects keyed by strings.
 */
package com.torsalio.wallpaper.inter;

import java.util.HashMap;

import org.json.JSONObject;

public interface DownLoadAllListener {
    void onBack(HashMap<String, JSONObject> resultMap);
}
