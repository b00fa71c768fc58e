package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierMaterialInfoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMatSupplierMaterialInfoService extends IBaseService<MatSupplierMaterialInfoEntity> {
    /**
     * Maps category ids to supplier ids and returns only the ids.
     */
    List<Long> getAllSupIdsByCategoryIds(List<Long> categoryIds);

    List<MatSupplierMaterialInfoEntity> getAllBySupplierIds(List<Long> supplierIds);
}
