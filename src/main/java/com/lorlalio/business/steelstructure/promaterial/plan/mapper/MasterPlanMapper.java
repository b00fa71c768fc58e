/*
 * MyBatis mapper for master plan headers, inheriting CRUD and adding a two-plan contrast query.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanContrastV0;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName MasterPlanMapper
 * @Desccription 钢结构大专业采购计划表
 */
@Mapper
public interface MasterPlanMapper extends BaseCrudMapper<MasterPlanEntity> {

	 /**
	  * Takes the new plan id before the old plan id. Both are Long, so the compiler cannot catch a
	  * swapped call.
	  */
	 List<MasterPlanContrastV0> getContrastInfo(Long newPlanId,Long oldPlanId);
}
