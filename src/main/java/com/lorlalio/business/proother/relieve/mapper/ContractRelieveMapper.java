/*
 * MyBatis mapper for contract relieve bills; every operation it has is inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.proother.relieve.mapper;

import com.lorlalio.business.proother.relieve.bean.ContractRelieveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ContractRelieveMapper extends BaseCrudMapper<ContractRelieveEntity> {
}
