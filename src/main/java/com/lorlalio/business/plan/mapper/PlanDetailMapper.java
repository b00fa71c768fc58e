/*
 * MyBatis mapper for plan detail rows that adds plan-scoped deletes, a restore and a lookup to the
 * inherited CRUD statements. Every argument is bound by its @Param name, so renaming one also
 * means changing the mapped SQL.
 */
package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.PlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 服务计划分项
 **/
@Mapper
public interface PlanDetailMapper extends BaseCrudMapper<PlanDetailEntity> {

	void delByPlanId(@Param("planId") Long planId);

	/**
	 * Unlike delByPlanId, it also takes the detail ids to remove, and these must belong to the
	 * given plan.
	 */
	void delByPlanIdAndDetailIds(@Param("delDetailIds") List<Long> delDetailIds, @Param("planId") Long planId);

	/**
	 * Marks the plan's given rows as not deleted again.
	 */
	void restoreByPlanIdAndDetailIds(@Param("detailIds") List<Long> detailIds, @Param("planId") Long planId);

	/**
	 * Matches within one plan on both a source id list and an inner code list.
	 */
	List<PlanDetailEntity> getListBySourceIdsAndInnerCode(@Param("planId") Long planId, @Param("detailSourceIds") List<Long> detailSourceIds,
														  @Param("innerCodes") List<String> innerCodes);
}
