/*
 * MyBatis mapper for MasterPlanDetailEntity with the same two plan-scoped deletes as
 * MasterPlanDetailChangeMapper, plus a lookup keyed by detail ids.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MasterPlanDetailMapper extends BaseCrudMapper<MasterPlanDetailEntity> {

    void delByPlanId(@Param("planId") Long planId);

    void delByPlanIdAndDetailIds(@Param("delDetailIds") List<Long> delDetailIds, @Param("planId") Long planId);

    /**
     * Returns raw Map rows, so callers read values by the column names of the mapped SQL. The ids
     * are bound as delDetailIds.
     */
    List<Map> getDetailLastNum(@Param("delDetailIds") List<Long> delDetailIds);
}
