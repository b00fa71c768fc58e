/*
 * MyBatis mapper for MaterialPropertyRelationEntity adding a bulk delete and several id and value
 * lookups keyed by material or category.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialPropertyRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MaterialPropertyRelationMapper extends BaseCrudMapper<MaterialPropertyRelationEntity> {

    /**
     * The Java argument delMaterialIds is bound as materialIds, the name the statement sees.
     */
    void deleteByMaterialIds(@Param("materialIds") List<Long> delMaterialIds);

    /**
     * Returns material ids only, filtered through params.key.
     */
    List<Long> matchedMaterialIdsByPropertyVal(@Param("params") Map<String, Object> params);

    List<String> checkMaterialPropertyValue(@Param("materialId") Long materialId);

    /**
     * Two id lists bound separately; the result is a list of ids.
     */
    List<Long> validMaterialHasNewPropertyItem(@Param("materialIds") List<Long> materialIds,
                                               @Param("categoryIds") List<Long> categoryIds);


}
