/*
 * Declares the MyBatis mapper for ContractOtherCostChangeEntity; it adds no methods to those
 * BaseCrudMapper supplies, nothing else.
 */
package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.bean.ContractOtherCostChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractOtherCostChangeMapper extends BaseCrudMapper<ContractOtherCostChangeEntity> {

}
