/*
 * MyBatis mapper for ContractRegisterContentEntity rows; @Mapper lets MyBatis register it, and
 * every operation comes from BaseCrudMapper.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractRegisterContentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractRegisterContentMapper extends BaseCrudMapper<ContractRegisterContentEntity> {

}
