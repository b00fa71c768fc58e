/*
 * Static helpers that copy, clean, save and sync entities whose child lists are marked with
 * SubEntity, and that read or write properties through reflection. createBillCode turns any object
 * into JSON and asks the injected bill-code API for a code under a rule and the current tenant.
 * The saveOrUpdate methods build a Spring bean name from the class name and hand the entity to
 * that service. clearInvalidEntity and transformFileds map entities with BeanMapper, link rows to
 * their source through sourceId and sourceDetailId, and rework the child rows; both rely on
 * getValue, setValue and castList. billCodeApi is static but set only when Spring creates this
 * component, so createBillCode needs that bean to exist first.
 */
package com.lorlalio.business.zdssupplier.common.utils;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class EntityUtil<T> {
    private static Logger logger = LoggerFactory.getLogger(EntityUtil.class);

    private static IBillCodeApi billCodeApi;

    /**
     * Spring calls this private setter on the component instance, and the static methods read the
     * reference it stores.
     */
    @Autowired
    private void setBillCodeApi(IBillCodeApi billCodeApi) {
        this.billCodeApi = billCodeApi;
    }

    /**
     * 根据编码规则编码，生成编码
     */
    public static <T> String createBillCode(T t, String ruleCode) {
        // Round-trips t through JSON so the rule receives all of its readable properties as a
        // JSONObject.
        JSONObject paramJson = JSONObject.parseObject(JSONObject.toJSONString(t));
        BillCodeParam billCodeParam = BillCodeParam.build(ruleCode, InvocationInfoProxy.getTenantid(), paramJson);
        CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
        // An unsuccessful response becomes a BusinessException; callers never get a null code from
        // a failed call.
        if (!billCode.isSuccess()) {
            throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
        }
        return billCode.getData();
    }

    public static void saveOrUpdate(JSONObject entity, Class<?> mainClass) {
        String className = mainClass.getSimpleName();
        className = className.substring(0, 1).toLowerCase() + className.substring(1);
        // Example: OrderEntity becomes orderEntity, then order plus Service gives orderService; a
        // simple name without Entity makes lastIndexOf return -1 and substring throw
        // StringIndexOutOfBoundsException.
        String serviceName = className.substring(0, className.lastIndexOf("Entity")) + "Service";
        BaseServiceImpl service = ContextUtil.getBean(serviceName, BaseServiceImpl.class);
        // The JSON is first mapped onto mainClass, because the service receives a typed entity.
        service.saveOrUpdate(BeanMapper.map(entity, mainClass), false);
    }

    public static <T> Long saveOrUpdate(T entity) {
        Class<?> mainClass = entity.getClass();
        String className = mainClass.getSimpleName();
        className = className.substring(0, 1).toLowerCase() + className.substring(1);
        String serviceName = className.substring(0, className.lastIndexOf("Entity")) + "Service";
        BaseServiceImpl service = ContextUtil.getBean(serviceName, BaseServiceImpl.class);
        service.saveOrUpdate(entity, false);
        // Reads id from the entity after the save, giving null when it is absent or not a Long.
        return getLong(entity, "id");
    }

    /**
     * 清除无效数据
     *
     * @param entity
     */
    public static void clearInvalidData(JSONObject entity) {
        // Strips identity and audit values taken from another record and stamps the caller's
        // tenant, so the object can be saved as a copy.
        entity.put("id", null);
        entity.put("createTime", null);
        entity.put("updateTime", null);
        entity.put("tenantId", InvocationInfoProxy.getTenantid());
        entity.put("updateUserCode", null);
        entity.put("createUserCode", null);
    }

    /**
     * 清除无效数据
     *
     * @param entity
     */
    public static <T extends BaseEntity> void clearInvalidData(T entity) {
        entity.setId(null);
        entity.setCreateTime(null);
        entity.setUpdateTime(null);
        entity.setTenantId(InvocationInfoProxy.getTenantid());
        entity.setUpdateUserCode(null);
        entity.setCreateUserCode(null);
    }

    public static <S, T extends BaseEntity> S clearInvalidEntity(T entity, Class<S> clazz) {
        // Cleans a copy in its own class first, then maps that result onto clazz.
        return BeanMapper.map(clearInvalidEntity(entity), clazz);
    }

    public static <T extends BaseEntity> T clearInvalidEntity(T entity) {
        Class<T> clazz = (Class<T>) entity.getClass();
        T result = BeanMapper.map(entity, clazz);
        // The id is read before clearInvalidData nulls it, and it becomes sourceId for the copy
        // and for every child row.
        Long id = result.getId();
        EntityUtil.setValue(result, "sourceId", id);
        clearInvalidData(result);

        Class<?> mainClass = result.getClass();
        // getDeclaredFields only sees fields of the concrete class, so SubEntity fields declared
        // on a superclass are not visited.
        Field[] fields = mainClass.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(SubEntity.class)) {
                SubEntity subEntity = field.getAnnotation(SubEntity.class);
                // castList returns an empty list when the field is null or not a List, so the loop
                // then does nothing.
                List<BaseEntity> subList = EntityUtil.castList(EntityUtil.getValue(result, field.getName()), BaseEntity.class);
                for (BaseEntity detail : subList) {
                    EntityUtil.setValue(detail, "sourceId", id);
                    // Each child's old id moves into sourceDetailId before clearInvalidData wipes
                    // it.
                    EntityUtil.setValue(detail, "sourceDetailId", detail.getId());
                    clearInvalidData(detail);
                }
                if (!ListUtil.isEmpty(subList)) {
                    EntityUtil.setValue(result, field.getName(), subList);
                }
            }
        }
        return result;
    }


    /**
     * 同步转换 目标实体与来源实体
     *
     * @param target 目标实体
     * @param source 来源实体
     * @return 同步后的目标实体
     */
    public static <T extends BaseEntity, S extends BaseEntity> T transformFileds(T target, S source) {
        logger.info("同步数据开始，同步前数据：{}，来源数据：{}", target, source);
        Class<T> clazz = (Class<T>) target.getClass();
        // copy keeps the target's id, version and child rows, while result starts from the
        // source's values in the target's class.
        T copy = BeanMapper.map(target, clazz);
        T result = BeanMapper.map(source, clazz);
        Long id = source.getId();
        EntityUtil.setValue(result, "sourceId", id);
        // result takes the target's id and version instead of the source's.
        EntityUtil.setValue(result, "id", copy.getId());
        EntityUtil.setValue(result, "version", EntityUtil.getValue(copy, "version"));

        Class<?> mainClass = target.getClass();
        Field[] fields = mainClass.getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(SubEntity.class)) {
                SubEntity subEntity = field.getAnnotation(SubEntity.class);
                List<BaseEntity> detailList = EntityUtil.castList(EntityUtil.getValue(copy, field.getName()), BaseEntity.class);
                // Indexes the target's child rows by id; Collectors.toMap throws
                // IllegalStateException if two rows share an id.
                Map<Long, BaseEntity> detailMap = detailList.stream().collect(Collectors.toMap(x -> x.getId(), x -> x));
                List<BaseEntity> subList = EntityUtil.castList(EntityUtil.getValue(result, field.getName()), BaseEntity.class);
                for (BaseEntity sub : subList) {
                    // 映射详情信息
                    if (detailMap.containsKey(EntityUtil.getLong(sub, "sourceDetailId"))) {
                        BaseEntity vo = detailMap.get(EntityUtil.getLong(sub, "sourceDetailId"));
                        EntityUtil.setValue(sub, "sourceId", id);
                        EntityUtil.setValue(sub, "sourceDetailId", sub.getId());
                        sub.setId(vo.getId());
                        sub.setVersion(vo.getVersion());
                    } else {
                        // Unmatched source children get a null id and keep their origin in
                        // sourceDetailId.
                        EntityUtil.setValue(sub, "sourceId", id);
                        EntityUtil.setValue(sub, "sourceDetailId", sub.getId());
                        sub.setId(null);
                    }
                }
                // After the reassignment, subIds hold target ids for matched rows and null for new
                // rows. Example: with target children 7 and 8 and only 7 matched, row 8 is marked
                // del and appended.
                List<Long> subIds = subList.stream().map(x -> x.getId()).collect(Collectors.toList());
                List<BaseEntity> delList = detailList.stream().filter(x -> !subIds.contains(x.getId())).map(x -> {
                    x.setRowState("del");
                    return x;
                }).collect(Collectors.toList());
                subList.addAll(delList);
                if (!ListUtil.isEmpty(subList)) {
                    // subList is a new list built by castList, so the merged rows must be written
                    // back into the field.
                    EntityUtil.setValue(result, field.getName(), subList);
                }
            }
        }
        logger.info("同步数据结束，同步后数据：{}", result);
        return result;
    }

    /**
     * 获取实体类的字段 <b>（long型）</b> 值
     * <br>若无该字段则返回null
     */
    public static <T> Long getLong(T t, String fieldName) {
        Object obj = getValue(t, fieldName);
        // Only a real Long passes; an Integer value gives null.
        if (obj instanceof Long) {
            return Long.valueOf(String.valueOf(obj));
        }
        return null;
    }

    /**
     * 获取实体类属性值
     */
    public static <T> Object getValue(T t, String fieldName) {
        Method m = null;
        Class<?> clazz = t.getClass();
        // Walks from the runtime class up to just below Object and invokes the first no-argument
        // getX found, e.g. getSourceId. Only the get prefix is tried, and it returns null when no
        // getter exists.
        while (clazz != Object.class) {
            try {
                m = clazz.getDeclaredMethod("get" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1), (Class<?>[]) null);
                try {
                    return m.invoke(t, (Object[]) null);
                } catch (IllegalAccessException e) {
                    throw new BusinessException("类【" + clazz + "】的字段【" + fieldName + "】的get方法需要设置成public属性！");
                } catch (InvocationTargetException e) {
                    throw new BusinessException("类【" + clazz + "】的字段【" + fieldName + "】的get方法调用失败！");
                }
            } catch (BusinessException e) {
                throw e;
            } catch (Exception e) {
            }
            clazz = clazz.getSuperclass();
        }
        return null;
    }

    /**
     * 设置实体类属性值
     */
    public static <T> void setValue(T t, String fieldName, Object obj) {
        Method m = null;
        Field field = null;
        Class<?> clazz = t.getClass();
        while (clazz != Object.class) {
            try {
                // The field and a setter taking exactly its type must both be declared in the same
                // class.
                field = clazz.getDeclaredField(fieldName);
                m = clazz.getDeclaredMethod("set" + fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1), field.getType());
                try {
                    // There is no return after a success, so the loop keeps climbing and calls any
                    // matching setter on each ancestor. A value of the wrong type makes invoke
                    // throw IllegalArgumentException, which the broad catch swallows.
                    m.invoke(t, obj);
                } catch (IllegalAccessException e) {
                    throw new BusinessException("类【" + clazz + "】的字段【" + fieldName + "】的get方法需要设置成public属性！");
                } catch (InvocationTargetException e) {
                    throw new BusinessException("类【" + clazz + "】的字段【" + fieldName + "】的get方法调用失败！");
                }
            } catch (BusinessException e) {
                throw e;
            } catch (Exception e) {
            }
            // If no matching setter is found, nothing is changed and no error is raised.
            clazz = clazz.getSuperclass();
        }
    }

    /**
     * 转换子表对象（List）
     *
     * @param obj
     * @param clazz
     * @return List<T>
     */
    public static <T> List<T> castList(Object obj, Class<?> clazz) {
        List<T> result = new ArrayList<T>();
        if (obj instanceof List<?>) {
            for (Object o : (List<?>) obj) {
                // A wrong element type throws ClassCastException, while null elements pass the
                // cast.
                result.add((T) clazz.cast(o));
            }
            return result;
        }
        // A non-List input yields a new, empty, mutable list.
        return result;
    }
}
