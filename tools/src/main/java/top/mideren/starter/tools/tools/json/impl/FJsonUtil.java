/*
 * Single enum instance implementing IJson by handing each conversion to fastjson's JSON class.
 */
package top.mideren.starter.tools.tools.json.impl;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;

import top.mideren.starter.tools.tools.json.IJson;

/**
 * 基于 fastjson 的 JSON 工具，单例
 */
public enum FJsonUtil implements IJson {

    INSTANCE;

    @Override
    public <T> String toJson(T obj) {
        return JSON.toJSONString(obj);
    }

    @Override
    public <T> T toObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    @Override
    public <T> List<T> toObjList(String json, Class<T[]> clazz) {
        // Parses into an array, then wraps it as a fixed-size list that cannot grow or shrink.
        return Arrays.asList(JSON.parseObject(json, clazz));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <K, V> Map<K, V> toMap(String json) {
        // Unchecked cast: keys and values are whatever the parser produced.
        return JSON.parseObject(json, Map.class);
    }
}
