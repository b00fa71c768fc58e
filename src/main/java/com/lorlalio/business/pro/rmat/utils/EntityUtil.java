package com.lorlalio.business.pro.rmat.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.ReflectionKit;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.baomidou.mybatisplus.extension.toolkit.Db;

import java.util.List;

/**
 * 按一列的值读出一行
 */
public class EntityUtil {

    private EntityUtil() {
    }

    /** column 等于 value 的第一行，没有时为 null */
    public static <T> T selectOne(String column, Object value, Class<T> entityClass) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        wrapper.setEntityClass(entityClass);
        wrapper.eq(column, value);
        List<T> list = Db.list(wrapper);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The first row of the service's entity whose column equals the value, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T selectOneService(String column, Object value, Class<?> serviceClass) {
        return selectOne(column, value, (Class<T>) ReflectionKit.getSuperClassGenericType(serviceClass, ServiceImpl.class, 1));
    }
}
