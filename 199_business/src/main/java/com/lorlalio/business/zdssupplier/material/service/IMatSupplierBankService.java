/*
 * Extends the generic base service for supplier bank entities with two batch queries, each keyed
 * by a list of supplier ids.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 供应商银行信息接口
 */
public interface IMatSupplierBankService extends IBaseService<MatSupplierBankEntity> {
    List<MatSupplierBankEntity> getAllBySupplierIds(List<Long> supplierIds);

    /**
     * Returns strings rather than entities for the same supplier id list.
     */
    List<String> getDelSidsBySupplierIds(List<Long> supplierIds);
}
