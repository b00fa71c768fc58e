/*
 * MyBatis mapper for the material table that adds filtered counts, paged lists, bulk status and
 * category-name updates and deletes by id to the inherited CRUD methods. Each argument is bound by
 * its @Param name, so the mapped SQL statements read query filters from one map called params and
 * read lists by the names given here.
 */
package com.lorlalio.business.zdsmaterial.material.mapper;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 物料(MaterialEntity)表数据库访问层
 */
@Mapper
public interface MaterialMapper extends BaseCrudMapper<MaterialEntity> {

    /**
     * The filter map is read by the statement under the name params.
     */
    long countMaterial(@Param("params") Map<String, Object> params);

    List<MaterialVO> pageList(@Param("params") Map<String, Object> params);

    /**
     * Both id lists are bound by name for the statement to iterate, and the earlier block status
     * is passed separately from the new one.
     */
    void updateMaterialStatusByCategory(@Param("categoryIds") List<Long> categoryIds,
                                        @Param("blockStatus") Integer blockStatus,
                                        @Param("enabled") Integer enabled,
                                        @Param("beforeBlockStatus") Integer beforeBlockStatus,
                                        @Param("newCategoryName") String newCategoryName,
                                        @Param("excludeMaterialIds") List<Long> excludeMaterialIds,
                                        @Param("updateUserCode") String updateUserCode);

    void updateMaterialEnableStatus(@Param("materialIds") List<Long> materialIds,
                                    @Param("newCategoryName") String newCategoryName,
                                    @Param("enabled") Integer enabled,
                                    @Param("blockFlag") Integer blockFlag,
                                    @Param("updateUserCode") String updateUserCode);

    void updateCategoryName(@Param("categoryId") Long categoryId, @Param("newCategoryName") String newCategoryName, @Param("noIncludeMaterialIds") List<Long> noIncludeMaterialIds, @Param("updateUserCode") String updateUserCode);

    void deleteByMaterialIds(@Param("delMaterialIds") List<Long> delMaterialIds);

    /**
     * The result is a boxed Long, so a caller that unboxes it must allow for null.
     */
    Long pageCount(@Param("params") Map<String, Object> params);

    List<MaterialVO> queryPage(@Param("params") Map<String, Object> params);
}
