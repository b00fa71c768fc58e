/*
 * Mapper for CategoryRelationEntity. On top of the shared CRUD operations it deletes relations in
 * bulk, either by a list of category ids or by a list of clause ids.
 */
package com.lorlalio.business.contractbase.mapper;

import com.lorlalio.business.contractbase.entity.CategoryRelationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface CategoryRelationMapper extends BaseCrudMapper<CategoryRelationEntity> {
    /**
     * The list is bound as "categoryIds" and the method returns nothing, so callers cannot see how
     * many rows were deleted.
     */
    void deleteRelationByCategory(@Param("categoryIds") List<Long> categoryIds);

    void deleteRelationByClause(@Param("clauseIds") List<Long> clauseIds);
}
