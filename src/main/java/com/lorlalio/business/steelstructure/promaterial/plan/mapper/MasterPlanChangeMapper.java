package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName MasterPlanChangeMapper
 * @Desccription 钢结构材料大专业采购计划变更表
 */
@Mapper
public interface MasterPlanChangeMapper extends BaseCrudMapper<MasterPlanChangeEntity> {

}
