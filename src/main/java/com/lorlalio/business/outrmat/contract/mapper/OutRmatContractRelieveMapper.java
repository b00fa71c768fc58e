/*
 * MyBatis mapper for OutRmatContractRelieveEntity; every operation it offers is inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatContractRelieveMapper extends BaseCrudMapper<OutRmatContractRelieveEntity> {

}
