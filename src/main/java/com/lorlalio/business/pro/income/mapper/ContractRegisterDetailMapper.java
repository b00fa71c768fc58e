/*
 * Registers a MyBatis mapper for ContractRegisterDetailEntity whose operations all come from the
 * generic BaseCrudMapper, with nothing added.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractRegisterDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractRegisterDetailMapper extends BaseCrudMapper<ContractRegisterDetailEntity> {
}
