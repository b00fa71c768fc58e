/*
 * Mapper for scheme categories, with base CRUD plus two single-string lookups.
 */
package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemeCategoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 方案分类 Mapper接口
 * 
 */
@Mapper
public interface SchemeCategoryMapper extends BaseCrudMapper<SchemeCategoryEntity> {

    String getPcode(@Param("pid") Long pid);

    String getMaxCode(@Param("tenantid") Long tenantid, @Param("pcode") String pcode, @Param("length") int length);

}
