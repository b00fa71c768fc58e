/*
 * Registers with MyBatis the mapper for ContractNumRentEntity; it declares nothing beyond what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.ContractNumRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractNumRentMapper extends BaseCrudMapper<ContractNumRentEntity> {

}
