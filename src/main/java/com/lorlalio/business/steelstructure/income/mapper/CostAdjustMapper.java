package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.CostAdjustEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 工程造价调整
 */
@Mapper
public interface CostAdjustMapper extends BaseCrudMapper<CostAdjustEntity> {
}
