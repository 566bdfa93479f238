/*
 * Keeps a process-wide dictionary cache keyed by type, then by key; set and remove are static and
 * act on one shared ConcurrentHashMap.
 */
package com.evtatix.biz.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheDicUtils {

    /**
     * 字典缓存：字典类型 -> (字典键 -> 字典值)
     */
    private static final ConcurrentHashMap<String, Map<String, String>> CACHE = new ConcurrentHashMap<>();

    public static void set(String dictType, String dictKey, String dictValue) {
        // ConcurrentHashMap 不接受 null，空值不放入缓存
        if (dictType == null || dictKey == null || dictValue == null) {
            return;
        }
        // computeIfAbsent creates a type's inner map atomically, so concurrent first writes to one
        // type share the same map.
        CACHE.computeIfAbsent(dictType, k -> new ConcurrentHashMap<>()).put(dictKey, dictValue);
    }

    public static void remove(String dictType, String dictKey) {
        Map<String, String> dict = dictType == null || dictKey == null ? null : CACHE.get(dictType);
        if (dict != null) {
            dict.remove(dictKey);
        }
    }
}
