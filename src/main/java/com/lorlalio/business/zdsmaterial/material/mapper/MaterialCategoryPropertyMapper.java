/*
 * MyBatis mapper for MaterialCategoryPropertyEntity adding one id lookup.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialCategoryPropertyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialCategoryPropertyMapper extends BaseCrudMapper<MaterialCategoryPropertyEntity> {

    /**
     * Returns only ids, not entities; MyBatis gives an empty list when nothing matches.
     */
    List<Long> getIdsByCategoryId(@Param("categoryId") Long categoryId);

}
