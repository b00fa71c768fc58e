/*
 * MyBatis mapper for IncomeContractDetailEntity that adds nothing to the operations it inherits
 * from BaseCrudMapper.
 */
package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.IncomeContractDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IncomeContractDetailMapper extends BaseCrudMapper<IncomeContractDetailEntity> {


}
