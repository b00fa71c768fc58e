/*
 * Fills each @SubEntity list field of the given rows from the service bean the annotation names,
 * loading children whose parent column equals the row's id. Each annotated field of each row costs
 * one query, and the same list object is returned.
 */
package com.lorlalio.business.steelstructure.income.utils;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

/**
 * Loads the child lists ({@link SubEntity}) of detail rows that a bill's selectById gave without them.
 */
@Component
public class DetailListUtil {

    @Autowired
    private ApplicationContext applicationContext;

    /**
     * A null list comes back as null; a null element would fail at getClass.
     */
    public <T> List<T> setDetailList(List<T> list) {
        if (list == null) {
            return null;
        }
        for (T entity : list) {
            ReflectionUtils.doWithFields(entity.getClass(), field -> {
                SubEntity sub = field.getAnnotation(SubEntity.class);
                IBaseService<?> service = applicationContext.getBean(sub.serviceName(), IBaseService.class);
                QueryWrapper wrapper = new QueryWrapper<>();
                // pidName is a camelCase property turned into its column, for example budgetId to
                // budget_id; the row must be a BaseEntity or the cast throws.
                wrapper.eq(StringUtils.camelToUnderline(sub.pidName()), ((BaseEntity) entity).getId());
                wrapper.orderByAsc("create_time", "id");
                ReflectionUtils.makeAccessible(field);
                // The query result is copied into a new ArrayList that replaces whatever the field
                // held before.
                ReflectionUtils.setField(field, entity, new ArrayList<>(service.list(wrapper)));
            }, field -> field.isAnnotationPresent(SubEntity.class));
        }
        return list;
    }
}
