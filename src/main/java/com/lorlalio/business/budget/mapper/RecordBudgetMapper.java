package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.RecordBudgetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 造价备案预算表Mapper接口
 */
@Mapper
public interface RecordBudgetMapper extends BaseCrudMapper<RecordBudgetEntity> {

}
