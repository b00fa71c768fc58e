/*
 * MyBatis mapper for OutRmatContractNumRentEntity; every operation it offers is inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractNumRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatContractNumRentMapper extends BaseCrudMapper<OutRmatContractNumRentEntity> {

}
