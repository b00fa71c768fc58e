/*
 * Mapper for scheme documents, with base CRUD plus one string lookup.
 */
package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemeDocEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 方案管理 Mapper接口
 * 
 */
@Mapper
public interface SchemeDocMapper extends BaseCrudMapper<SchemeDocEntity> {

    /**
     * Takes pcode before tenantid, which is the reverse of SchemeCategoryMapper.getMaxCode.
     */
    String getMaxCode(@Param("pcode") String pcode,@Param("tenantid") Long tenantid,@Param("length") int length);

}
