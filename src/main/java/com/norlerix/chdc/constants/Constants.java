/*
 * Maps numeric string codes to building-type labels using a fixed table filled once when the class
 * loads.
 */
package com.norlerix.chdc.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理码与类型的关系
 */
public class Constants {
    private final static Map<String, String> hashMap = new HashMap<>();

    static {
        hashMap.put("1", "住宅");
        hashMap.put("2", "公寓");
        hashMap.put("3", "商铺");
        hashMap.put("4", "写字楼");
        hashMap.put("5", "别墅");
        hashMap.put("6", "商墅");
    }

    /**
     * Returns null for any key outside "1" to "6", and for a null key.
     */
    public static String getBuildType(String key) {
        return hashMap.get(key);
    }
}
