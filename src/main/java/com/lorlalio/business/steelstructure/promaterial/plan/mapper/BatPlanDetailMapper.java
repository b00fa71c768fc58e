package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName BatPlanDetailMapper
 * @Desccription 材料批次采购计划细表（采购清单）
 */
@Mapper
public interface BatPlanDetailMapper extends BaseCrudMapper<BatPlanDetailEntity> {

}
