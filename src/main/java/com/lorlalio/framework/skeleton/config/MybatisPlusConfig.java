/*
 * Registers the MyBatis-Plus beans the services share: one interceptor chain, an id generator, and
 * a handler that fills the base columns on insert and update. The chain runs the ServiceDatabases
 * interceptor first and then MySQL pagination. The fill handler takes tenant and user code from
 * InvocationInfoProxy, so the values written are whatever that context holds when the statement
 * runs.
 */
package com.lorlalio.framework.skeleton.config;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.core.incrementer.IdentifierGenerator;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.skeleton.service.ServiceDatabases;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.Date;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * MyBatis-Plus as the services use it: the databases of services that keep their own, paging, ids from {@link IdWorker}, and the base columns
 * filled from the caller's identity.
 */
@Configuration
public class MybatisPlusConfig {

    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor(ServiceDatabases serviceDatabases) {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        // Inner interceptors run in the order they are added, so this one acts before pagination.
        interceptor.addInnerInterceptor(serviceDatabases.interceptor());
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.MYSQL));
        return interceptor;
    }

    @Bean
    public IdentifierGenerator identifierGenerator() {
        // Every id MyBatis-Plus generates comes from IdWorker, whatever the entity; the entity
        // argument is not read.
        return entity -> IdWorker.getId();
    }

    @Bean
    public MetaObjectHandler baseColumnsHandler() {
        return new MetaObjectHandler() {
            @Override
            public void insertFill(MetaObject metaObject) {
                Date now = new Date();
                // strictInsertFill sets a field only when the entity has it with the given type
                // and its value is still null, so a tenant, version or creator set by the caller
                // is kept.
                strictInsertFill(metaObject, "tenantId", Long.class, InvocationInfoProxy.getTenantid());
                strictInsertFill(metaObject, "dr", Integer.class, BaseVO.DR_UNDELETE);
                strictInsertFill(metaObject, "version", Integer.class, 0);
                strictInsertFill(metaObject, "createTime", Date.class, now);
                strictInsertFill(metaObject, "createUserCode", String.class, InvocationInfoProxy.getUsercode());
            }

            @Override
            public void updateFill(MetaObject metaObject) {
                // Unlike the insert fill, setFieldValByName overwrites whatever the entity
                // carries, so updateTime and updateUserCode show this update.
                setFieldValByName("updateTime", new Date(), metaObject);
                setFieldValByName("updateUserCode", InvocationInfoProxy.getUsercode(), metaObject);
            }
        };
    }
}
