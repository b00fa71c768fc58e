package com.lorlalio.business.supbusiness.common.util;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.ReflectionKit;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.baomidou.mybatisplus.extension.toolkit.Db;

import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.ApplicationContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.support.RequestContextUtils;

/**
 * 按一列的值读出一行（供方中心的单据）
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
     * The first row of the service's entity whose column equals the value, or null; read again
     * through the service of the current request's context, so it comes with its child rows.
     */
    @SuppressWarnings("unchecked")
    public static <T> T selectOneService(String column, Object value, Class<?> serviceClass) {
        T row = selectOne(column, value, (Class<T>) ReflectionKit.getSuperClassGenericType(serviceClass, ServiceImpl.class, 1));
        if (!(row instanceof BaseEntity)) {
            return row;
        }
        HttpServletRequest request = ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
        ApplicationContext context = RequestContextUtils.findWebApplicationContext(request);
        return ((IBaseService<T>) context.getBean(serviceClass)).selectById(((BaseEntity) row).getId());
    }
}
