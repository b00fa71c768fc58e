/*
 * Looks up an ERP supplier-sync service by using the given handler name as a bean name, typed as
 * ISupplierSyncErpService, and returns it; a null lookup is logged and raised as a
 * BusinessException instead.
 */
package com.lorlalio.business.zdssupplier.utils.enterprise.dispatch;

import com.lorlalio.business.zdssupplier.common.service.ISupplierSyncErpService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.refer.util.ContextUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 供应商同步实现工厂类
 */
public class SupplierSyncFactory {

    private static final Logger logger = LoggerFactory.getLogger(SupplierSyncFactory.class);

    /**
     * 根据传入的处理服务名获取对应供应商同步实现类
     */
    public static ISupplierSyncErpService getInstance(String handleService) throws BusinessException {
        // The handler name is the bean name, so it must match a configured bean name exactly.
        ISupplierSyncErpService syncErpService = ContextUtil.getBean(handleService, ISupplierSyncErpService.class);
        // Null is logged and then thrown, so callers never receive null.
        if (null == syncErpService) {
            logger.error("没有配置与{}对应的供应商同步实现。请检查供应商同步实现配置，或者传入的供应商同步处理服务有误!", handleService);
            throw new BusinessException("没有配置与" + handleService + "供应商同步实现。请检查供应商同步实现配置，或者传入的供应商同步服务有误");
        }
        return syncErpService;
    }

}
