package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMatSupplierBankService extends IBaseService<MatSupplierBankEntity> {
    /**
     * Takes several supplier ids at once and returns their bank rows in one list.
     */
    List<MatSupplierBankEntity> getAllBySupplierIds(List<Long> supplierId);
}
