/*
 * Returns service.selectById(id) cast to whatever type the caller assigns; the cast is unchecked,
 * so a wrong type fails at the caller.
 */
package com.lorlalio.business.assist.rmat.utils;

import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 带子表表体信息的单据
 */
public class DetailListUtil {

    private DetailListUtil() {
    }

    /** 单据及其子表（@SubEntity）的行 */
    @SuppressWarnings("unchecked")
    public static <T> T selectById(Long id, IBaseService<?> service) {
        return (T) service.selectById(id);
    }
}
