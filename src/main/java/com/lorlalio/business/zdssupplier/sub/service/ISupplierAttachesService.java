package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierAttachesService extends IBaseService<SupplierAttachesEntity> {
    /**
     * Returns one flat list for all given supplier ids, with no grouping.
     */
    List<SupplierAttachesEntity> getAllBySupplierIds(List<Long> supplierIds);

}
