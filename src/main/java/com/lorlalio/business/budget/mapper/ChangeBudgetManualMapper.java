package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.ChangeBudgetManualEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算清单(变更)Mapper接口
 */
@Mapper
public interface ChangeBudgetManualMapper extends BaseCrudMapper<ChangeBudgetManualEntity> {

}
