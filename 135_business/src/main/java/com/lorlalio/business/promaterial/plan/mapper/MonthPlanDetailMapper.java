/*
 * MyBatis mapper for MonthPlanDetailEntity that adds one aggregate query over a month plan's
 * detail rows.
 */
package com.lorlalio.business.promaterial.plan.mapper;

import com.lorlalio.business.promaterial.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MonthPlanDetailMapper extends BaseCrudMapper<MonthPlanDetailEntity> {

    /**
     * Each result row comes back as a map keyed by column label, so callers read the totals by the
     * aliases in the mapped SQL.
     */
    List<Map<String,Object>>countDetailTotalNum(@Param("monthPlanId") Long monthPlanId, @Param("detailIds") List<Long> detailIds, @Param("projectId")Long projectId);
}
