package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetManualConfigEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算清单配置项Mapper接口
 */
@Mapper
public interface BudgetManualConfigMapper extends BaseCrudMapper<BudgetManualConfigEntity> {

}
