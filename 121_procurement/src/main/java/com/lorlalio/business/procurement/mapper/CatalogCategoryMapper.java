package com.lorlalio.business.procurement.mapper;

import com.lorlalio.business.procurement.bean.CatalogCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName: CatalogCategoryMapper
 * @Description: 目录大类
 **/
@Mapper
public interface CatalogCategoryMapper extends BaseCrudMapper<CatalogCategoryEntity> {

}
