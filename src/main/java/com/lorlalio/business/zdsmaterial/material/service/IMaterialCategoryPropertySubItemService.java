/*
 * Declares sub-item operations on MaterialCategoryPropertySubItemEntity beyond IBaseService.
 * Lookups by category return lists or maps keyed by Long, and two updates change item validity by
 * id list.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertySubItemEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertySubItemVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMaterialCategoryPropertySubItemService extends IBaseService<MaterialCategoryPropertySubItemEntity> {

    List<MaterialCategoryPropertySubItemVO> getAllByCategoryId(Long categoryId);

    void updatePropertyItemsValidFlag(List<Long> itemIds, Integer validFlag);

    /**
     * This overload filters with a Boolean validFlag, while the map overload below filters with an
     * Integer status.
     */
    List<MaterialCategoryPropertySubItemVO> getAllByCategoryId(Long categoryId, Boolean validFlag);

    List<Long> getInValidPropertyItemIds(List<Long> propertyIds);

    /**
     * Unlike updatePropertyItemsValidFlag, this takes no flag value, so the state it sets is fixed
     * inside the implementation.
     */
    void validPropertyItems(List<Long> itemIds);

    Map<Long, List<MaterialCategoryPropertySubItemVO>> getAllByCategoryIds(List<Long> categoryIds);

    Map<Long, List<MaterialCategoryPropertySubItemVO>> getAllByCategoryIds(List<Long> categoryIds, Integer status);
}
