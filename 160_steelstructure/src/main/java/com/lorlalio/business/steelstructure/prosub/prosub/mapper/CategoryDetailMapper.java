/*
 * MyBatis mapper for the detail rows of subcontract category definitions. Besides the inherited
 * CRUD methods, it adds a paged item query built from a query wrapper, two tenant-scoped lookups
 * by id list that return raw column maps, and an update keyed by category id.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.prosub.prosub.bean.CategoryDetailEntity;
import com.lorlalio.foundation.share.vo.LabsubItemVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 分包合同-分类定义表子表
 */
@Mapper
public interface CategoryDetailMapper extends BaseCrudMapper<CategoryDetailEntity> {

    /**
     * The wrapper is bound under the name "ew", which MyBatis-Plus uses for wrapper SQL fragments.
     * Passing the Page as the first argument lets a configured pagination interceptor add the row
     * limit and total count.
     */
    List<LabsubItemVO> queryProsubItemList(Page<LabsubItemVO> page, @Param("ew") QueryWrapper queryWrapper);

    /**
     * Each result row is an untyped map keyed by column name, so callers must know the selected
     * column names.
     */
    List<Map<String, Object>> queryLabItemListByIds(@Param("idList") List<Long> idList, @Param("tenantId") Long tenantId);

    List<Map<String, Object>> queryLabCategoryListByCategoryIds(@Param("categoryIdList") List<Long> idList, @Param("tenantId") Long tenantId);

    /**
     * The int result is the count of affected rows, so zero means no row matched the category id.
     */
    int updateByCategoryId(@Param("categoryId") Long categoryId, @Param("subjectId") Long subjectId, @Param("subjectName") String subjectName);
}
