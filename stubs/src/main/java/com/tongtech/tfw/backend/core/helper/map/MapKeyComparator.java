/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.core.helper.map;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/** Orders map keys ascending by String.compareTo. */
public class MapKeyComparator implements Comparator<String> {

    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }

    public static <V> Map<String, V> sortMapByKey(Map<String, V> map) {
        Map<String, V> sorted = new TreeMap<>(new MapKeyComparator());
        sorted.putAll(map);
        return sorted;
    }
}
