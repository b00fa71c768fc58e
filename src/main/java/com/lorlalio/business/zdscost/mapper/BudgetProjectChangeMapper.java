package com.lorlalio.business.zdscost.mapper;

import com.lorlalio.business.zdscost.bean.BudgetProjectChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算项目  数据Mapper接口
 *
 */
@Mapper
public interface BudgetProjectChangeMapper extends BaseCrudMapper<BudgetProjectChangeEntity> {
}
