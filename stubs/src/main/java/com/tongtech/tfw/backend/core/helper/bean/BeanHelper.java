/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.core.helper.bean;

import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapperImpl;

/** Copies properties by name (chained setters included). */
public final class BeanHelper {
    private BeanHelper() {
    }

    public static <T> T beanToBean(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        T target = BeanUtils.instantiateClass(targetClass);
        BeanUtils.copyProperties(source, target);
        return target;
    }

    public static List<Map<String, Object>> beansToMaps(List<?> beans) {
        List<Map<String, Object>> maps = new ArrayList<>();
        for (Object bean : beans) {
            BeanWrapperImpl wrapper = new BeanWrapperImpl(bean);
            Map<String, Object> map = new HashMap<>();
            for (PropertyDescriptor descriptor : wrapper.getPropertyDescriptors()) {
                if (descriptor.getReadMethod() != null && !"class".equals(descriptor.getName())) {
                    map.put(descriptor.getName(), wrapper.getPropertyValue(descriptor.getName()));
                }
            }
            maps.add(map);
        }
        return maps;
    }
}
