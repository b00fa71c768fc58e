package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailChangeHisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName MasterPlanDetailChangeHisMapper
 * @Desccription 钢结构采购计划表体变更历史
 */
@Mapper
public interface MasterPlanDetailChangeHisMapper extends BaseCrudMapper<MasterPlanDetailChangeHisEntity> {

}
