/*
 * MyBatis mapper for contract-manager setting entities; it declares no methods, so every query it
 * offers is inherited from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.erp.mapper;

import com.lorlalio.business.zdsmaterial.erp.bean.ContractManagerSetEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractManagerSetMapper extends BaseCrudMapper<ContractManagerSetEntity> {

}
