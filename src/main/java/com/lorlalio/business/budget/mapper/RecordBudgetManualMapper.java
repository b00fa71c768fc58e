package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.RecordBudgetManualEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算清单备案Mapper接口
 */
@Mapper
public interface RecordBudgetManualMapper extends BaseCrudMapper<RecordBudgetManualEntity> {

}
