/*
 * Thin generic wrappers over fastjson that parse a JSON string into one object or a typed list.
 */
package com.draverel.suqibuyapp.utils;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class JsonUtil {

    public static <T> T convertJsonToObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    public static <T> List<T> convertJsonToList(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
