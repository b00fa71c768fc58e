package com.lorlalio.framework.core.kit.mapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Copies beans into beans of another class by property name, child lists included (an entity's
 * rows into its VO's rows).
 */
public final class BeanMapper {

    private BeanMapper() {
    }

    public static <T> T map(Object source, Class<T> targetClass) {
        if (source == null) {
            return null;
        }
        JSONObject json = (JSONObject) JSON.toJSON(source);
        return json.toJavaObject(targetClass);
    }

    public static <T> List<T> mapList(Collection<?> sources, Class<T> targetClass) {
        List<T> targets = new ArrayList<>();
        if (sources != null) {
            for (Object source : sources) {
                targets.add(map(source, targetClass));
            }
        }
        return targets;
    }
}
