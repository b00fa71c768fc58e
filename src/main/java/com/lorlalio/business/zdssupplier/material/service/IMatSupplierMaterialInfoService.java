/*
 * Extends the generic base service for supplier material info entities with batch lookups keyed by
 * category ids, supplier ids or material info ids.
 */
package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierMaterialInfoEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierMaterialInfoVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 供应商物资信息接口
 */
public interface IMatSupplierMaterialInfoService extends IBaseService<MatSupplierMaterialInfoEntity> {
    /**
     * Goes from category ids to supplier ids, the opposite direction of the other lookups here.
     */
    List<Long> getAllSupIdsByCategoryIds(List<Long> categoryIds);

    List<MatSupplierMaterialInfoEntity> getAllBySupplierIds(List<Long> supplierIds);

    /**
     * The only lookup here that returns VOs rather than entities.
     */
    List<MatSupplierMaterialInfoVO> getAllByIds(List<Long> supMatInfoIds);

    /**
     * Returns strings rather than entities for the given supplier ids.
     */
    List<String> getDelSidsBySupplierIds(List<Long> supplierIds);
}
