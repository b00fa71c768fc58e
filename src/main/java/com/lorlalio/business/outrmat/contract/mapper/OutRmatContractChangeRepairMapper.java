/*
 * MyBatis mapper for OutRmatContractChangeRepairEntity that declares nothing and inherits every
 * operation from BaseCrudMapper.
 */
package com.lorlalio.business.outrmat.contract.mapper;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractChangeRepairEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OutRmatContractChangeRepairMapper extends BaseCrudMapper<OutRmatContractChangeRepairEntity> {

}
