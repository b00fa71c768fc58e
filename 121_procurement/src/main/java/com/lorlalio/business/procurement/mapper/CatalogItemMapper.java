/*
 * MyBatis mapper for catalog items: generic CRUD comes from BaseCrudMapper, and one added paged
 * query returns view objects instead of entities.
 */
package com.lorlalio.business.procurement.mapper;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procurement.bean.CatalogItemEntity;
import com.lorlalio.business.procurement.vo.CatalogItemVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: CatalogItemMapper
 * @Description: 目录细类
 **/
@Mapper
public interface CatalogItemMapper extends BaseCrudMapper<CatalogItemEntity> {

    /**
     * The Page argument lets MyBatis-Plus pagination limit the rows, and params feeds the bound
     * SQL.
     */
    List<CatalogItemVO> queryCatalogItemPageData(Page<CatalogItemVO> page, Map<String, Object> params);
}
