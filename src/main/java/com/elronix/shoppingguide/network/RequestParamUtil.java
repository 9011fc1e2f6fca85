/*
 * Callers encode each value with encodeValue, then buildParams turns the map into strings for an
 * encoded = true QueryMap.
 */
package com.elronix.shoppingguide.network;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** Builds a request's query: each value URL-encoded once, sent as it is (encoded = true). */
public class RequestParamUtil {

    public static String encodeValue(String value) {
        try {
            // Java always supports UTF-8, so the catch is not reached. Spaces become "+", and
            // "12,15" becomes "12%2C15".
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, String> buildParams(Map<String, Object> values, Context context) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            // String.valueOf leaves the text as it is, so values must already be encoded; a null
            // value becomes the text "null".
            params.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return params;
    }
}
