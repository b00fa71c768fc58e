/*
 * Registers with MyBatis the mapper for ContractMonthRentEntity; it declares nothing beyond what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.ContractMonthRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractMonthRentMapper extends BaseCrudMapper<ContractMonthRentEntity> {

}
