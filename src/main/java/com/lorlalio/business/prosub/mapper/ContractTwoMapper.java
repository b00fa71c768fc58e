/*
 * MyBatis mapper for ContractTwoEntity; all of its methods come from BaseCrudMapper typed to that
 * entity.
 */
package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.ContractTwoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractTwoMapper extends BaseCrudMapper<ContractTwoEntity> {

}
