/*
 * Saves one invite flow row from a VO for a subclass that supplies the entity and VO classes in
 * its constructor. The VO is mapped onto the entity class, and the entity is stamped through bean
 * property access with the current user's id and name and the current time. The entity is then
 * saved and mapped back to the VO class. Subclasses expose saveFlow through their own public
 * method.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Date;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The flow rows of the supplier and linker invites: a row saved from its VO is the caller's own operation, by the
 * current user at the current time.
 */
abstract class InviteFlowServiceImpl<M extends BaseCrudMapper<T>, T extends BaseEntity, V> extends BaseServiceImpl<M, T> {

    @Autowired
    private SessionManager sessionManager;

    /**
     * Target of the VO-to-entity mapping. Fixed by the subclass constructor, because the generic T
     * can't be instantiated or mapped to without a Class.
     */
    private final Class<T> entityClass;

    /**
     * Target of the mapping back after the save, so callers get the same VO type they passed in.
     */
    private final Class<V> voClass;

    InviteFlowServiceImpl(Class<T> entityClass, Class<V> voClass) {
        this.entityClass = entityClass;
        this.voClass = voClass;
    }

    /**
     * The VO's own operator fields are overwritten by the stamp, whatever the caller put there.
     */
    V saveFlow(V flowVO) {
        T entity = BeanMapper.map(flowVO, entityClass);
        // A BeanWrapper is used because T is generic and has no typed setters here. The entity
        // class must have writable operatorId, operatorName and operateTime properties, or
        // setPropertyValue throws.
        BeanWrapper flow = PropertyAccessorFactory.forBeanPropertyAccess(entity);
        flow.setPropertyValue("operatorId", InvocationInfoProxy.getUserid());
        flow.setPropertyValue("operatorName", sessionManager.getUserContext().getUserName());
        flow.setPropertyValue("operateTime", new Date());
        super.saveOrUpdate(entity, false);
        // Mapped from the entity after the stamp and the save, so the returned VO carries the
        // operator fields set here.
        return BeanMapper.map(entity, voClass);
    }
}
