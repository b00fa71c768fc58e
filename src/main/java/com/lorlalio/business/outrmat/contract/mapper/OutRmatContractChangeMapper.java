/*
 * MyBatis mapper for OutRmatContractChangeEntity; every operation it offers is inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatContractChangeMapper extends BaseCrudMapper<OutRmatContractChangeEntity> {

}
