/*
 * MyBatis mapper for ContractRecordAdmixtureEntity; it declares no methods, so all of its
 * operations come from BaseCrudMapper.
 */
package com.lorlalio.business.promaterial.contract.mapper;

import com.lorlalio.business.promaterial.contract.bean.ContractRecordAdmixtureEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractRecordAdmixtureMapper extends BaseCrudMapper<ContractRecordAdmixtureEntity> {

}
