/*
 * Standard CRUD mapper for supplement rows. The services filter it through QueryWrapper on
 * main_contract_id instead of custom queries.
 */
package com.lorlalio.business.equipment.mapper;

import com.lorlalio.business.equipment.bean.SupplementRentContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplementRentContractMapper extends BaseCrudMapper<SupplementRentContractEntity> {

}
