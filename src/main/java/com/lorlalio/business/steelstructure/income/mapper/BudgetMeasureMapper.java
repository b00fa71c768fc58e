package com.lorlalio.business.steelstructure.income.mapper;

import com.lorlalio.business.steelstructure.income.bean.BudgetMeasureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算-措施费
 */
@Mapper
public interface BudgetMeasureMapper extends BaseCrudMapper<BudgetMeasureEntity> {

}
