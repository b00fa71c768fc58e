/*
 * MyBatis mapper for ContractChangeAdmixtureEntity; it declares no methods, so all of its
 * operations come from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.contract.mapper;

import com.lorlalio.business.promaterial.contract.bean.ContractChangeAdmixtureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractChangeAdmixtureMapper extends BaseCrudMapper<ContractChangeAdmixtureEntity> {

}
