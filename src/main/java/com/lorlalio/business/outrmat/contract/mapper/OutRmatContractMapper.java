/*
 * Declares the MyBatis mapper for the contract entity. All of its queries are inherited from
 * BaseCrudMapper, and none are added here.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatContractMapper extends BaseCrudMapper<OutRmatContractEntity> {

}
