/*
 * Declares property lookups on MaterialCategoryPropertyEntity beyond IBaseService. They return
 * MaterialCategoryPropertyVO objects either as a flat list or grouped in a map under Long keys.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertyEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialCategoryPropertyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMaterialCategoryPropertyService extends IBaseService<MaterialCategoryPropertyEntity> {

    List<MaterialCategoryPropertyVO> getAllByCategoryId(Long categoryId, Integer status);

    /**
     * The Boolean needGroupBy is a wrapper type, so callers can pass null as well as true or
     * false.
     */
    List<MaterialCategoryPropertyVO> getAllPropertiesAndValue(Long categoryId, Integer type, Boolean needGroupBy);

    List<MaterialCategoryPropertyVO> queryByIds(List<Long> ids);

    Map<Long, List<MaterialCategoryPropertyVO>> getAllByCategoryIds(List<Long> categoryIds, Integer status);

    /**
     * This overload drops the Integer status argument of the two-argument form; what status it
     * applies is left to the implementation.
     */
    Map<Long, List<MaterialCategoryPropertyVO>> getAllByCategoryIds(List<Long> categoryIds);
}
