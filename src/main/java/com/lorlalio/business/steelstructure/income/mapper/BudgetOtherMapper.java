package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.BudgetOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算-其他费
 */
@Mapper
public interface BudgetOtherMapper extends BaseCrudMapper<BudgetOtherEntity> {

}
