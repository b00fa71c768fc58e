package com.lorlalio.business.bid.utils;

import com.baomidou.mybatisplus.core.toolkit.LambdaUtils;
import com.baomidou.mybatisplus.core.toolkit.support.ColumnCache;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;

import org.apache.ibatis.reflection.property.PropertyNamer;
import org.springframework.cglib.proxy.Enhancer;
import org.springframework.cglib.proxy.MethodInterceptor;
import org.springframework.stereotype.Component;

/**
 * The table column of an entity getter, given as a method reference or as a lambda that calls the
 * getter: the getter is found by calling the function on a recording subclass of the entity.
 */
@Component
public class MybatisPlusColumnResolver {

    public <T> ColumnResolver<T> create() {
        return new ColumnResolver<>();
    }

    public static class ColumnResolver<T> {

        @SuppressWarnings("unchecked")
        public String columnToString(SFunction<T, ?> column) {
            Class<?> entityClass = LambdaUtils.extract(column).getInstantiatedClass();
            String[] getter = new String[1];
            Enhancer enhancer = new Enhancer();
            enhancer.setSuperclass(entityClass);
            enhancer.setCallback((MethodInterceptor) (obj, method, args, proxy) -> {
                getter[0] = method.getName();
                return null;
            });
            T recorder = (T) enhancer.create();
            getter[0] = null;
            column.apply(recorder);
            ColumnCache cache = LambdaUtils.getColumnMap(entityClass).get(LambdaUtils.formatKey(PropertyNamer.methodToProperty(getter[0])));
            return cache.getColumn();
        }
    }
}
