/*
 * Mapper for BatchPlanEntity that adds one statement keyed by batchId to what BaseCrudMapper
 * supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.BatchPlanEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BatchPlanMapper extends BaseCrudMapper<BatchPlanEntity> {

    /**
     * The void return drops the affected-row count, so callers cannot tell whether any row
     * matched.
     */
    void delByBatchId(@Param("batchId")Long batchId);
}
