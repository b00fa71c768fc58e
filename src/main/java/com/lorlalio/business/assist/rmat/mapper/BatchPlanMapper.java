/*
 * MyBatis mapper for BatchPlanEntity that adds three statements, each keyed by one batch id, to
 * the inherited CRUD set.
 */
package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.BatchPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Title: 施工批次计划Mapper接口
 * @Description: 施工批次计划的Mapper接口
 */
@Mapper
public interface BatchPlanMapper extends BaseCrudMapper<BatchPlanEntity> {
    void delByBatchId(@Param("batchId") Long batchId);
    void delScrpByBatchId(@Param("batchId") Long batchId);
    void delRepariByBatchId(@Param("batchId") Long batchId);
}
