/*
 * Declares the service contract for SupplierHistoryEntity records. It adds one saveOrUpdate that
 * takes and returns a SupplierHistoryVO rather than the entity itself.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierHistoryEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierHistoryVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISupplierHistoryService extends IBaseService<SupplierHistoryEntity> {
    public SupplierHistoryVO saveOrUpdate(SupplierHistoryVO supplierHistory);
}
