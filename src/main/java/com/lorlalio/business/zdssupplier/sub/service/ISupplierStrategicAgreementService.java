/*
 * Service contract for SupplierStrategicAgreementEntity records. Unlike the other pushErp methods,
 * its pushErp takes an id and an Integer status rather than an entity, and returns a String.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierStrategicAgreementEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierStrategicAgreementService extends IBaseService<SupplierStrategicAgreementEntity> {

    String pushErp(Long id,Integer suppierStatus);
}
