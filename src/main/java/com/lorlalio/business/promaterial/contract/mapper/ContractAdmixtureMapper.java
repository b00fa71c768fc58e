/*
 * MyBatis mapper for ContractAdmixtureEntity; it declares nothing itself, so every operation comes
 * from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.contract.mapper;

import com.lorlalio.business.promaterial.contract.bean.ContractAdmixtureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractAdmixtureMapper extends BaseCrudMapper<ContractAdmixtureEntity> {

}
