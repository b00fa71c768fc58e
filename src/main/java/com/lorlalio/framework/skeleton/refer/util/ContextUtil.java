package com.lorlalio.framework.skeleton.refer.util;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.support.RequestContextUtils;

/**
 * Beans by name: those of the service that answers the current request (its web context, which
 * sees the root's beans too), else the root's.
 */
@Component
public class ContextUtil implements ApplicationContextAware {

    private static ApplicationContext root;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        root = applicationContext;
    }

    /** The bean of the name in the caller's service; null when it has none of that name. */
    public static <T> T getBean(String name, Class<T> requiredType) {
        ApplicationContext context = context();
        return context.containsBean(name) ? context.getBean(name, requiredType) : null;
    }

    private static ApplicationContext context() {
        RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
        if (attributes instanceof ServletRequestAttributes) {
            ApplicationContext context = RequestContextUtils.findWebApplicationContext(((ServletRequestAttributes) attributes).getRequest());
            if (context != null) {
                return context;
            }
        }
        return root;
    }
}
