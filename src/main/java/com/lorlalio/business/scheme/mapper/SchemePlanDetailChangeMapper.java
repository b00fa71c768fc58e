/*
 * Mapper for plan change detail rows, with base CRUD plus a delete keyed by a parent id.
 */
package com.lorlalio.business.scheme.mapper;

import com.lorlalio.business.scheme.bean.SchemePlanDetailChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * 策划计划变更明细 Mapper接口
 * 
 */
@Mapper
public interface SchemePlanDetailChangeMapper extends BaseCrudMapper<SchemePlanDetailChangeEntity> {

    /**
     * Returns void, so callers cannot learn how many rows were removed.
     */
    void delByPId(@Param("pId") Long pId);

}
