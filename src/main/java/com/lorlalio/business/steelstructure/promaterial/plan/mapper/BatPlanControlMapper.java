package com.lorlalio.business.steelstructure.promaterial.plan.mapper;

import com.lorlalio.business.steelstructure.promaterial.plan.bean.BatPlanControlEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName BatPlanControlMapper
 * @Desccription 材料批次采购计划控制表（拆分申请）
 */
@Mapper
public interface BatPlanControlMapper extends BaseCrudMapper<BatPlanControlEntity> {

}
