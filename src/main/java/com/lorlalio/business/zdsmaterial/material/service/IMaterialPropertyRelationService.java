/*
 * Declares relation operations on MaterialPropertyRelationEntity beyond IBaseService. Lookups key
 * on material, property, property-value or category ids, and most return
 * MaterialPropertyRelationVO lists.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialPropertyRelationEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialPropertyRelationVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMaterialPropertyRelationService extends IBaseService<MaterialPropertyRelationEntity> {

    void deleteByMaterialIds(List<Long> ids);

    List<MaterialPropertyRelationVO> getAllByMaterialIds(List<Long> ids);

    /**
     * Takes an untyped Map, so the accepted keys are defined only by the implementation; it
     * returns Long ids.
     */
    List<Long> matchedMaterialIdsByPropertyVal(Map<String, Object> param);

    List<MaterialPropertyRelationVO> getAllByPropertyIds(List<Long> propertyIds);

    List<MaterialPropertyRelationVO> getAllByPropertyValueIds(List<Long> propertyValueIds);

    /**
     * Takes a single Long named flag and reports back as a String.
     */
    String checkMaterialPropertyValue(Long flag);

    List<MaterialPropertyRelationVO> getAllByCategoryId(Long categoryId);

    List<Long> validMaterialHasNewPropertyItem(List<Long> categoryIds);

    /**
     * Same as the one-argument form but also receives calculatedItemIds.
     */
    List<Long> validMaterialHasNewPropertyItem(List<Long> categoryIds,List<Long> calculatedItemIds);

}
