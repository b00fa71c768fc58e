/*
 * MyBatis mapper for contract-level auditor detail rows that only inherits the generic CRUD of
 * BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.mapper;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubAuditorContractDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubAuditorContractDetailMapper extends BaseCrudMapper<SubAuditorContractDetailEntity> {

}
