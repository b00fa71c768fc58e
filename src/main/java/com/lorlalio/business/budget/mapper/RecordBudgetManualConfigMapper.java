package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.RecordBudgetManualConfigEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算清单配置项备案Mapper接口
 */
@Mapper
public interface RecordBudgetManualConfigMapper extends BaseCrudMapper<RecordBudgetManualConfigEntity> {

}
