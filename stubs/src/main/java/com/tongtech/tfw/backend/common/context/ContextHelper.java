/* Stand-in for the TFW framework (com.tongtech.tfw.backend), which no registry serves. */
package com.tongtech.tfw.backend.common.context;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/** Holds the application context for static lookups. */
@Component
public class ContextHelper implements ApplicationContextAware {
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static Object getBeanByName(String name) {
        return context.containsBean(name) ? context.getBean(name) : null;
    }

    public static <T> T getBeanByType(Class<T> clazz) {
        return context.getBean(clazz);
    }
}
