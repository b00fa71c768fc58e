/*
 * MyBatis mapper for IncomeContractClauseEntity that adds nothing to the operations it inherits
 * from BaseCrudMapper.
 */
package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.IncomeContractClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IncomeContractClauseMapper extends BaseCrudMapper<IncomeContractClauseEntity> {


}
