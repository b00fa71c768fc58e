/*
 * Declares the service contract for SupplierChangeFlowEntity records and adds nothing beyond
 * IBaseService.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeFlowEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierChangeFlowService extends IBaseService<SupplierChangeFlowEntity> {
}
