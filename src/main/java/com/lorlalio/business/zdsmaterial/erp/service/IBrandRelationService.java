/*
 * Brand relation service over BrandRelationEntity. It reads by category, brand, supplier, id lists
 * or category ids with two string filters. A check takes and returns a relation list, a batch save
 * or update from BrandRelationVO returns a String, and a push to ERP is driven by a
 * DataPushErpParam.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.BrandRelationEntity;
import com.lorlalio.business.zdsmaterial.erp.vo.BrandRelationVO;
import com.lorlalio.business.zdsmaterial.erp.vo.DataPushErpParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IBrandRelationService extends IBaseService<BrandRelationEntity> {
    List<BrandRelationEntity> checkRelation(List<BrandRelationEntity> relations);

    List<BrandRelationEntity> getAllByCategoryId(Long categoryId);

    List<BrandRelationEntity> getByBrandId(Long brandId);

    List<BrandRelationEntity> getAllByIds(List<Long> ids);

    void syncRelationToErp(DataPushErpParam param);

    List<BrandRelationEntity> getAllByCategoryIds(List<Long> categoryIds, String materialNumber, String materialBrand);

    String saveOrUpdateRelations(List<BrandRelationVO> params);

    List<BrandRelationEntity> getAllBySupplierId(Long supId);

    List<BrandRelationEntity> getTerminatedRelations();

}
