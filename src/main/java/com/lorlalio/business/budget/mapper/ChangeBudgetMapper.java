package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.ChangeBudgetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 造价变更预算表Mapper接口
 */
@Mapper
public interface ChangeBudgetMapper extends BaseCrudMapper<ChangeBudgetEntity> {

}
