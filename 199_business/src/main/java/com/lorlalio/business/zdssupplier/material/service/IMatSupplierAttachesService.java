/*
 * Extends the generic base service for supplier attachment entities with two batch queries, each
 * keyed by a list of supplier ids.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 供应商附件接口
 */
public interface IMatSupplierAttachesService extends IBaseService<MatSupplierAttachesEntity> {
    List<MatSupplierAttachesEntity> getAllBySupplierIds(List<Long> supplierIds);

    /**
     * Returns strings rather than entities for the same supplier id list.
     */
    List<String> getDelSidsBySupplierIds(List<Long> supplierIds);
}
