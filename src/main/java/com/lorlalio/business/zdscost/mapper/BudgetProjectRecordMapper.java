package com.lorlalio.business.zdscost.mapper;

import com.lorlalio.business.zdscost.bean.BudgetProjectRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 预算项目备案  数据Mapper接口
 *
 */
@Mapper
public interface BudgetProjectRecordMapper extends BaseCrudMapper<BudgetProjectRecordEntity> {
}
