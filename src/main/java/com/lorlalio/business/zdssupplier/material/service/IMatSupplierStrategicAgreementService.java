/*
 * Adds to the generic base service for strategic agreement entities one push method that takes a
 * tenant id and an interface type and returns a String.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierStrategicAgreementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 供应商战略协议接口
 */
public interface IMatSupplierStrategicAgreementService extends IBaseService<MatSupplierStrategicAgreementEntity> {
    String pushErp(Long tenantId, Integer interfaceType);
}
