/*
 * MyBatis mapper for plan detail rows that adds plan-scoped statements to the inherited CRUD
 * methods; each argument reaches the mapped SQL under its @Param name, not its Java name.
 */
package com.lorlalio.business.managePlan.mapper;

import com.lorlalio.business.managePlan.bean.ManagePlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 分包总计划明细表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ManagePlanDetailMapper extends BaseCrudMapper<ManagePlanDetailEntity> {

    void delByPlanId(@Param("planId") Long id);

    void delByPlanIdAndDetailIds(@Param("delDetailIds") List<Long> delDetailIds, @Param("planId") Long id);

    /**
     * Marks the plan's given rows as not deleted again.
     */
    void restoreByPlanIdAndDetailIds(@Param("detailIds") List<Long> detailIds, @Param("planId") Long planId);

    /**
     * Here the plan id comes first, unlike the two methods above that take the detail id list
     * first.
     */
    List<ManagePlanDetailEntity> getListBySourceIdsAndInnerCode(@Param("planId") Long planId, @Param("detailSourceIds") List<Long> detailSourceIds, @Param("innerCodes") List<String> innerCodes);
}
