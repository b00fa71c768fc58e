package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.ChangeBudgetManualConfigEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算清单配置项(变更)Mapper接口
 */
@Mapper
public interface ChangeBudgetManualConfigMapper extends BaseCrudMapper<ChangeBudgetManualConfigEntity> {

}
