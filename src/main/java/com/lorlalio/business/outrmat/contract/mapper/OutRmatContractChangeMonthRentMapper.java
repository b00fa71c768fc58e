/*
 * MyBatis mapper for OutRmatContractChangeMonthRentEntity that declares nothing and inherits every
 * operation from BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeMonthRentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatContractChangeMonthRentMapper extends BaseCrudMapper<OutRmatContractChangeMonthRentEntity> {

}
