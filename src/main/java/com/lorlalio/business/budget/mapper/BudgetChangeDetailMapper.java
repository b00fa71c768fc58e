package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.BudgetChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算变更明细Mapper接口
 */
@Mapper
public interface BudgetChangeDetailMapper extends BaseCrudMapper<BudgetChangeDetailEntity> {

}
