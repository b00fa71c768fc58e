package com.lorlalio.business.budget.mapper;

import com.lorlalio.business.budget.bean.ChangeBudgetMaterialEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 用料预算项(变更)Mapper接口
 */
@Mapper
public interface ChangeBudgetMaterialMapper extends BaseCrudMapper<ChangeBudgetMaterialEntity> {

}
