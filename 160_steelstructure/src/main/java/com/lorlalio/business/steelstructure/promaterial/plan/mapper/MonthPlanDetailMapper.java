package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName MonthPlanDetailMapper
 * @Desccription 钢结构材料月度采购计划子表
 */
@Mapper
public interface MonthPlanDetailMapper extends BaseCrudMapper<MonthPlanDetailEntity> {

}
