package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierBankEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierBankService extends IBaseService<SupplierBankEntity> {
    /**
     * Returns one flat list for all given supplier ids, with no grouping.
     */
    List<SupplierBankEntity> getAllBySupplierIds(List<Long> supplierIds);

}
