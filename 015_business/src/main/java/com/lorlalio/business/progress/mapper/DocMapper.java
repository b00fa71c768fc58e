/*
 * MyBatis mapper for DocEntity: it inherits the generic CRUD methods of BaseCrudMapper and adds
 * one custom query.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.DocEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface DocMapper extends BaseCrudMapper<DocEntity> {
    String getMaxCode(@Param("parentId") Long parentId, @Param("nodeLevel") Integer nodeLevel, @Param("tenantid") Long tenantid, @Param("length") int length);
}
