package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.BudgetFeeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算-费用
 */
@Mapper
public interface BudgetFeeMapper extends BaseCrudMapper<BudgetFeeEntity> {

}
