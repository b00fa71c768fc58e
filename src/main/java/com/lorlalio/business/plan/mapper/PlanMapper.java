/*
 * MyBatis mapper for plans that adds a comparison query between two plans and a detail lookup over
 * a list of plan ids.
 */
package com.lorlalio.business.plan.mapper;

import com.lorlalio.business.plan.bean.PlanEntity;
import com.lorlalio.business.plan.vo.PlanContrastV0;
import com.lorlalio.business.plan.vo.PlanDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @Description 服务计划
 **/
@Mapper
public interface PlanMapper extends BaseCrudMapper<PlanEntity> {


	List<PlanContrastV0> getContrastInfo(Long planId, Long contrastPlanId);

	/**
	 * The list is bound as planIdList for the mapped SQL.
	 */
	List<PlanDetailVO> selectUsefulByIds(@Param("planIdList") List<Long> planIdList);
}
