package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanChangeHisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName MasterPlanChangeHisMapper
 * @Desccription 钢结构材料大专业采购计划变更历史表
 */
@Mapper
public interface MasterPlanChangeHisMapper extends BaseCrudMapper<MasterPlanChangeHisEntity> {

}
