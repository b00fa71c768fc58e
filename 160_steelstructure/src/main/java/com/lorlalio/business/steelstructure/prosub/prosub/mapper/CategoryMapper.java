/*
 * MyBatis mapper for subcontract category definitions. On top of the inherited CRUD methods, it
 * adds lookups that take no arguments, a loose parameter map, or a tenant id with an id list.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.steelstructure.prosub.prosub.bean.CategoryEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.vo.CategoryVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 分包合同-分类定义表
 */
@Mapper
public interface CategoryMapper extends BaseCrudMapper<CategoryEntity> {

    List<Long> queryUnenabledCategoryListId();

    /**
     * The parameters arrive as a plain map, so its keys must match the names the statement reads.
     * A missing key binds as null.
     */
    List<CategoryVO> queryRemoveListByIds(Map<String, Object> paraMap);

    List<CategoryVO> queryLabsubCategoryList(Map<String, Object> paraMap);

    /**
     * 查询多个编码下的分类集合
     */
    List<CategoryEntity> queryByInnerCodes(@Param("tenantId") Long tenantId,@Param("ids") List<Long> ids);
}
